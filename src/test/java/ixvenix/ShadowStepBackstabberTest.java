/*
 * Drives the mod's item through the stubbed game. Each test builds fresh worlds with a player at
 * (0, 64, 0) facing +z and mobs placed along that line. It then calls use (method_7836) or postHit
 * (method_7873) and checks health, position, the ActionResult and the player's last message.
 * Sneaking selects Shadow Step and standing selects Shadow Ball, and cooldowns follow world time,
 * which tests move by setting time directly. The item registry, the tab events and the mod's
 * static item field persist across test methods.
 */
package ixvenix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import example.Start;
import ixvenix.item.ShadowStepBackstabberItem;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

class ShadowStepBackstabberTest {
    private static final class_1268 HAND = class_1268.field_5808;

    /**
     * Runs the main entry point only while the mod's static item field is still null, so test
     * order does not matter.
     */
    private static class_1792 item() throws Exception {
        if (ShadowStepBackstabber.SHADOW_STEP_BACKSTABBER_ITEM == null) {
            ((ModInitializer) Start.entrypoint("main")).onInitialize();
        }
        return class_7923.field_41178.get(class_2960.method_60655(ShadowStepBackstabber.MOD_ID, "ixvenix"));
    }

    private static class_1657 player(class_3218 world, boolean sneaking) {
        class_1657 player = new class_1657(world, 0, 64, 0);
        player.setSneaking(sneaking);
        return player;
    }

    private static String lastMessage(class_1657 player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void modLoadsItsItemIntoTheRegistryAndCombatTab() throws Exception {
        ((ModInitializer) Start.entrypoint("main")).onInitialize();
        // The literal namespace must equal ShadowStepBackstabber.MOD_ID for the lookup to find the
        // item.
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655("shadow-step-backstabber-cczeh5uh", "ixvenix"));
        assertInstanceOf(ShadowStepBackstabberItem.class, item);
        assertTrue(ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().contains(item));
    }

    @Test
    void shadowStepGoesBehindTheMobAndArmsOneBackstab() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = player(world, true);
        class_1588 mob = new class_1588(world, 0, 64, 5);
        // Stepping toward the mob at z = 5 lands the player at z = 2.5, facing it with yaw and
        // pitch 0.
        assertEquals(class_1269.field_5812, item().method_7836(world, player, HAND));
        assertEquals("(0.0, 64.0, 2.5)", player.method_19538().toString());
        assertEquals(0, player.getYaw(), 1e-6);
        assertEquals(0, player.getPitch(), 1e-6);
        assertEquals("Shadow Step! Your next strike is empowered.", lastMessage(player));
        mob.method_64397(world, null, 1);
        // After the hit takes 20 to 19, postHit spends the armed backstab and health drops to 18.
        // The second postHit leaves 18, so one step arms one backstab.
        item().method_7873(null, mob, player);
        assertEquals(18, mob.getHealth());
        assertEquals("Backstab! (+25% damage)", lastMessage(player));
        item().method_7873(null, mob, player);
        assertEquals(18, mob.getHealth());
    }

    @Test
    void shadowStepNeedsAHostileMobInReachAndRests() throws Exception {
        class_3218 world = new class_3218();
        class_1657 alone = player(world, true);
        // A plain living entity is not hostile and is no target, so use passes (field_5811).
        new class_1309(world, 0.9f, 1.4f, 0, 64, 3);
        assertEquals(class_1269.field_5811, item().method_7836(world, alone, HAND));
        assertEquals("No enemies nearby for a shadow step!", lastMessage(alone));

        class_3218 far = new class_3218();
        class_1657 player = player(far, true);
        // At (14, 64, 14) the mob is √392 ≈ 19.8 blocks away, beyond the 15-block teleport range
        // the tooltip gives.
        new class_1588(far, 14, 64, 14);
        item().method_7836(far, player, HAND);
        assertEquals("Target is too far.", lastMessage(player));

        class_3218 walled = new class_3218();
        player = player(walled, true);
        new class_1588(walled, 0, 64, 5);
        // This box spans x -1..1, y 64..66 and z 2..3. It overlaps the player's box at the landing
        // spot z = 2.5 (x -0.3..0.3, z 2.2..2.8).
        walled.blocks.add(new class_238(-1, 64, 2, 1, 66, 3));
        assertEquals(class_1269.field_5811, item().method_7836(walled, player, HAND));
        assertEquals("No room behind the target.", lastMessage(player));

        class_3218 near = new class_3218();
        player = player(near, true);
        class_1588 mob = new class_1588(near, 0, 64, 5);
        item().method_7836(near, player, HAND);
        assertEquals(class_1269.field_5814, item().method_7836(near, player, HAND));
        assertEquals("Shadow Step is on cooldown.", lastMessage(player));
        // Tick 61 is past the 3 s (60 ticks) backstab window, so postHit adds nothing and the mob
        // keeps 20 health.
        near.time = 61;
        item().method_7873(null, mob, player);
        assertEquals(20, mob.getHealth());
    }

    @Test
    void shadowBallHitsAndSlowsTheMobInItsPath() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = player(world, false);
        class_1588 mob = new class_1588(world, 0, 64, 2.5);
        assertEquals(class_1269.field_5812, item().method_7836(world, player, HAND));
        assertEquals(18, mob.getHealth());
        // The ball deals 2 and applies slowness for 60 ticks at amplifier 1, as one record in the
        // effect list.
        assertEquals(List.of(new class_1293(class_1294.field_5909, 60, 1)), mob.statusEffects);
        assertEquals("Shadow Ball fired!", lastMessage(player));
    }

    @Test
    void shadowBallReachesTenBlocksAndHasACooldown() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = player(world, false);
        // At z = 11 the mob lies past the ball's 10-block reach, so its health stays 20, yet the
        // shot still starts the cooldown.
        class_1588 mob = new class_1588(world, 0, 64, 11);
        item().method_7836(world, player, HAND);
        assertEquals(20, mob.getHealth());
        assertEquals(class_1269.field_5814, item().method_7836(world, player, HAND));
        assertEquals("Shadow Ball is on cooldown.", lastMessage(player));
        // By tick 200 the ball's cooldown has run out.
        world.time = 200;
        assertEquals(class_1269.field_5812, item().method_7836(world, player, HAND));
        assertEquals("Shadow Ball fired!", lastMessage(player));
    }

    @Test
    void tooltipReadsAsWordsAndAdvancedAddsTheStats() throws Exception {
        List<String> plain = new ArrayList<>();
        List<String> advanced = new ArrayList<>();
        item().method_67187(item().method_7854(), null, null, line -> plain.add(line.getString()), class_1836.BASIC);
        item().method_67187(item().method_7854(), null, null, line -> advanced.add(line.getString()), class_1836.ADVANCED);
        assertFalse(item().getName().getString().startsWith("item."));
        assertTrue(plain.stream().noneMatch(line -> line.startsWith("item.")));
        // Advanced mode must give the plain lines, then a blank line and these three stat lines,
        // in this order.
        plain.addAll(List.of("", "Teleport Range: 15 blocks", "Backstab Bonus: +25% next hit (3s)", "Cooldown: 30s"));
        assertEquals(plain, advanced);
    }
}
