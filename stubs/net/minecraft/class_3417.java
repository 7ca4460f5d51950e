// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod reads.
package net.minecraft;

public enum class_3417 {
    field_14879, field_15067, field_14940
}
