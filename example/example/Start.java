// The start: does Fabric Loader's part (the entry points in fabric.mod.json) and the game's, then uses the item.
package example;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import ixvenix.ShadowStepBackstabber;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Start {
    /**
     * Reads fabric.mod.json from the classpath and takes only the first class name listed under
     * entrypoints.<kind>. It builds that class with its public no-argument constructor. A missing
     * file, entrypoints object or kind fails with a NullPointerException. The caller must cast the
     * result to the matching initializer interface.
     */
    public static Object entrypoint(String kind) throws Exception {
        try (var json = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            String name = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints")
                    .getAsJsonArray(kind).get(0).getAsString();
            return Class.forName(name).getConstructor().newInstance();
        }
    }

    /**
     * Runs the main entry point before the client one, as Fabric Loader does, and only then looks
     * up the item, which is expected in the registry once onInitialize has run.
     */
    public static void main(String[] args) throws Exception {
        ((ModInitializer) entrypoint("main")).onInitialize();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();

        class_2960 id = class_2960.method_60655(ShadowStepBackstabber.MOD_ID, "ixvenix");
        // get gives null if nothing was registered under id, and the next line would then throw.
        class_1792 item = class_7923.field_41178.get(id);
        System.out.println("Item registry, " + id + ": " + item.getClass().getName());
        // build runs every listener registered for the combat tab, so the printed names are
        // whatever the mod added there.
        System.out.println("Combat tab: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().stream()
                .map(entry -> entry.getName().getString()).toList());

        class_1799 stack = item.method_7854();
        System.out.println("Name: " + item.getName().getString() + "; glint: " + item.method_7886(stack));
        for (class_1836 type : class_1836.values()) {
            System.out.println("Tooltip, " + type + ":");
            // The tooltip context and display component are passed as null, so the item's tooltip
            // must not need them.
            item.method_67187(stack, null, null, line -> System.out.println("  " + line.getString()), type);
        }

        // The player stands at the origin, height 64, facing +z at yaw 0, so the mob 5 blocks
        // along z is straight ahead; sneaking picks Shadow Step on use.
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 64, 0);
        class_1588 mob = new class_1588(world, 0, 64, 5);
        player.setSneaking(true);
        item.method_7836(world, player, class_1268.field_5808);
        System.out.printf("Shadow Step: player at %s, yaw %.1f, pitch %.1f: %s%n",
                player.method_19538(), player.getYaw(), player.getPitch(), lastMessage(player));

        // With the player's attack damage of 1, the tests show health going from 20 to 19 on the
        // hit and to 18 after postHit, which reports the backstab.
        float before = mob.getHealth();
        // The game's part of a hit: the player's attack damage, then postHit.
        mob.method_64397(world, world.method_48963().method_48802(player), (float) player.method_45325(class_5134.field_23721));
        float afterHit = mob.getHealth();
        item.method_7873(stack, mob, player);
        System.out.println("Hit: mob health " + before + " -> " + afterHit + ", after postHit " + mob.getHealth() + ": " + lastMessage(player));

        // The player now faces the mob, 2.5 blocks ahead, its invulnerability frames over.
        mob.field_6008 = 0;
        // Clearing field_6008 above is needed because nothing counts the hit's frames down, and
        // while they exceed 10 only damage above the last hit counts. Standing rather than
        // sneaking fires Shadow Ball at the mob, now 2.5 blocks ahead.
        player.setSneaking(false);
        item.method_7836(world, player, class_1268.field_5808);
        System.out.println("Shadow Ball: mob health " + mob.getHealth() + ", effects " + mob.statusEffects + ": " + lastMessage(player));
        // A second use at the same world time meets the cooldown and reports that Shadow Ball is
        // on cooldown.
        item.method_7836(world, player, class_1268.field_5808);
        System.out.println("Again at once: " + lastMessage(player));
    }

    private static String lastMessage(class_1657 player) {
        // Throws IndexOutOfBoundsException if the player has been sent no message.
        return player.messages.get(player.messages.size() - 1).getString();
    }
}
