// Stand-in for Minecraft's Entity (class_1297): a position, rotation, box and UUID in a world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final float width;
    private final float height;
    private class_243 pos;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    public int field_6008;

    /**
     * Creating an entity here adds it to the world's list at once; in the game an entity joins a
     * world only when spawned.
     */
    public class_1297(class_1937 world, float width, float height, double x, double y, double z) {
        this.world = world;
        this.width = width;
        this.height = height;
        pos = new class_243(x, y, z);
        world.entities.add(this);
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    /**
     * Eye height is always 0.85 × height here, so a player's eyes sit at 1.53 rather than the
     * game's 1.62.
     */
    public class_243 method_33571() {
        return new class_243(pos.field_1352, pos.field_1351 + 0.85 * height, pos.field_1350);
    }

    public class_243 method_5828(float tickDelta) {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians),
                Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public void method_5859(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public float method_17682() {
        return height;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5805() {
        return true;
    }

    public boolean method_7325() {
        return false;
    }

    public double method_5858(class_1297 other) {
        class_243 d = pos.method_1020(other.pos);
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2,
                pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
    }
}
