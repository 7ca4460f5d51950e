// Stand-in for Minecraft's ToolMaterial (class_9886): netherite.
package net.minecraft;

public enum class_9886 {
    field_52590
}
