/*
 * Sets the mod up on start by registering one item and adding it to a creative tab. onInitialize
 * builds an identifier and registry key from MOD_ID and the path "ixvenix", passes them to
 * registerItem with a factory that creates a ShadowStepBackstabberItem, and stores the result in a
 * static field. It then hooks an ItemGroupEvents entry event so that field is added to the
 * class_7706.field_40202 tab.
 */
package ixvenix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ixvenix.item.ShadowStepBackstabberItem;

public class ShadowStepBackstabber implements ModInitializer {
    /**
     * Serves as both the logger name and the namespace of the item id; the tooltip keys in
     * ShadowStepBackstabberItem spell out the same string literally, so it must change in both
     * places.
     */
    public static final String MOD_ID = "shadow-step-backstabber-cczeh5uh";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onInitialize assigns it; the tab lambda reads it only when the event fires, after
     * that assignment.
     */
    public static class_1792 SHADOW_STEP_BACKSTABBER_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Shadow Step Backstabber Mod!");

        // Create item identifier
        class_2960 itemId = class_2960.method_60655(MOD_ID, "ixvenix");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // Register item
        SHADOW_STEP_BACKSTABBER_ITEM = registerItem(
                itemKey,
                settings -> new ShadowStepBackstabberItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add to Combat tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries ->
                entries.method_45421(SHADOW_STEP_BACKSTABBER_ITEM)
        );
    }

    // Helper method for registration
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> function,
            class_1792.class_1793 settings) {
        // The key is applied to the settings before the factory runs, so the item is built from
        // settings that already carry it; the registered item is what gets returned and stored.
        settings = settings.method_63686(key);
        T item = function.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
