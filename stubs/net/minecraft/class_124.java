// Stand-in for Minecraft's Formatting (class_124): the colours the mod reads.
package net.minecraft;

public enum class_124 {
    field_1064, field_1054, field_1080, field_1075, field_1063
}
