// Stand-in for Minecraft's StatusEffects (class_1294): slowness.
package net.minecraft;

public enum class_1294 {
    field_5909
}
