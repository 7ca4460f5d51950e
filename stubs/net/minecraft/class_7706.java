// Stand-in for Minecraft's ItemGroups (class_7706): the creative tab keys the mod reads.
package net.minecraft;

public enum class_7706 {
    field_40202
}
