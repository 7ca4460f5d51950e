// Stand-in for Fabric API's ItemGroupEvents: per creative tab, listeners that add entries when the game builds it.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
    private static final Map<class_7706, Event> EVENTS = new EnumMap<>(class_7706.class);

    public static Event modifyEntriesEvent(class_7706 group) {
        return EVENTS.computeIfAbsent(group, g -> new Event());
    }

    public static final class Event {
        private final List<Consumer<Entries>> listeners = new ArrayList<>();

        public void register(Consumer<Entries> listener) {
            listeners.add(listener);
        }

        // The game's part: builds the tab, handing each listener the entries list.
        public List<class_1792> build() {
            Entries entries = new Entries();
            listeners.forEach(listener -> listener.accept(entries));
            return entries.items;
        }
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
