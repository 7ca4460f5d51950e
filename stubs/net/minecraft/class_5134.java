// Stand-in for Minecraft's EntityAttributes (class_5134): attack damage.
package net.minecraft;

public enum class_5134 {
    field_23721
}
