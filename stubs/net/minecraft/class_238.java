// Stand-in for Minecraft's Box (class_238).
package net.minecraft;

/**
 * Keeps corners as given, unlike Minecraft's Box, which orders each min below max.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }

    public class_238 method_997(class_243 v) {
        return new class_238(minX + v.field_1352, minY + v.field_1351, minZ + v.field_1350,
                maxX + v.field_1352, maxY + v.field_1351, maxZ + v.field_1350);
    }

    public class_238 method_1014(double d) {
        return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }
}
