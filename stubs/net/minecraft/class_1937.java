// Stand-in for Minecraft's World (class_1937): its entities, solid blocks (boxes), time in ticks and what it shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> effects = new ArrayList<>();
    public final List<class_238> blocks = new ArrayList<>();
    /**
     * Time moves here only when code sets it; the game advances it each tick.
     */
    public long time;

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    /**
     * Only block boxes count here; the game also counts solid entities.
     */
    public boolean method_8587(class_1297 entity, class_238 box) {
        return blocks.stream().noneMatch(box::intersects);
    }

    public void method_43128(class_1657 player, double x, double y, double z,
            class_3417 sound, class_3419 category, float volume, float pitch) {
        effects.add("sound " + sound + " at " + new class_243(x, y, z));
    }

    public class_8109 method_48963() {
        return new class_8109();
    }
}
