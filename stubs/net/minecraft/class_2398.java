// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod reads.
package net.minecraft;

public enum class_2398 {
    field_11251, field_11205
}
