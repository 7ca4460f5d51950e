// Stand-in for Minecraft's TooltipType (class_1836): plain or advanced (F3+H) tooltips.
package net.minecraft;

public enum class_1836 {
    BASIC, ADVANCED;

    public boolean method_8035() {
        return this == ADVANCED;
    }
}
