// Stand-in for Minecraft's LivingEntity (class_1309): health, hurt frames, attributes and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_5134, Double> attributes = new EnumMap<>(class_5134.class);
    public final List<class_1293> statusEffects = new ArrayList<>();
    private float health = 20;
    private float lastDamage;

    public class_1309(class_1937 world, float width, float height, double x, double y, double z) {
        super(world, width, height, x, y, z);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }

    /**
     * Nothing here counts field_6008 down, so frames last until code clears them, whereas the game
     * lowers them every tick.
     */
    public void method_64397(class_3218 world, class_1282 source, float amount) {
        // in a hit's invulnerability frames only the excess counts
        float dealt = field_6008 > 10 ? amount - lastDamage : amount;
        if (dealt > 0) {
            field_6008 = Math.max(field_6008, 20);
            lastDamage = amount;
            health = Math.max(0, health - dealt);
        }
    }

    public double method_45325(class_5134 attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }

    public void method_6092(class_1293 effect) {
        statusEffects.add(effect);
    }
}
