// Stand-in for Minecraft's HostileEntity (class_1588): a monster the size of a zombie.
package net.minecraft;

public class class_1588 extends class_1309 {
    public class_1588(class_1937 world, double x, double y, double z) {
        super(world, 0.6f, 1.95f, x, y, z);
    }
}
