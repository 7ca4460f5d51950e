// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /**
     * Only logged here; the game sends the particles to nearby players.
     */
    public void method_65096(class_2398 particle, double x, double y, double z,
            int count, double deltaX, double deltaY, double deltaZ, double speed) {
        effects.add(count + " particles " + particle + " at " + new class_243(x, y, z));
    }
}
