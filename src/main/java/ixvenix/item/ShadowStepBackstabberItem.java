/*
 * Implements a weapon item with two abilities, chosen in method_7836 by whether user.method_5715()
 * is true: a teleport behind the nearest living class_1588 within 15 blocks, or a projectile that
 * steps along the look direction. Per-player state lives in static UUID-keyed maps shared by every
 * instance. STEP_CD_UNTIL and SHADOWBALL_CD_UNTIL hold the world tick at which each ability may be
 * used again, while BACKSTAB_READY and BACKSTAB_UNTIL arm a one-time bonus. A successful teleport
 * arms that bonus, and method_7873 spends it on the next hit landed before the deadline.
 */
package ixvenix.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_9886;

public class ShadowStepBackstabberItem extends class_1792 {

    // Simple in-memory tracker (resets on server restart)
    private static final Map<UUID, Long> BACKSTAB_UNTIL = new HashMap<>();
    /**
     * A UUID joins this set on a successful teleport and leaves it when the bonus is spent; an
     * expired entry is not removed but fails the deadline test in method_7873.
     */
    private static final Set<UUID> BACKSTAB_READY = new HashSet<>();

    // Config
    private static final float EXTRA_DAMAGE = 8.0f;   // tweak for balance
    private static final float ATTACK_SPEED = -2.0f;   // effective speed = base + this

    // Cooldowns
    private static final Map<UUID, Long> STEP_CD_UNTIL = new HashMap<>();

    /**
     * Serves as the half-width of the search cube and, squared to 225, as the distance limit for
     * the chosen target.
     */
    private static final double TELEPORT_RANGE = 15.0;        // blocks
    /**
     * The target's normalized look vector is scaled by this before being subtracted, so the player
     * lands 2.5 blocks horizontally opposite the facing direction.
     */
    private static final double BACKSTAB_DISTANCE = 2.5;      // how far behind target

    private static final int COOLDOWN_TICKS = 600;            // 30s
    /**
     * 60 ticks is 3 seconds at 20 ticks per second; method_7873 compares with <=, so a hit on tick
     * step+60 itself still counts.
     */
    private static final int BACKSTAB_WINDOW_TICKS = 60;

    // Track Shadow Ball cooldowns separate from teleport cooldown
    private static final Map<UUID, Long> SHADOWBALL_CD_UNTIL = new HashMap<>();
    private static final int SHADOWBALL_COOLDOWN_TICKS = 200; // 10s
    private static final double SHADOWBALL_RANGE = 10.0;      // max projectile distance
    private static final float SHADOWBALL_DAMAGE = 2.0f;      // starting soft damage


    public ShadowStepBackstabberItem(class_1792.class_1793 settings) {
        // The damage and speed constants reach method_66333 together with class_9886.field_52590
        // before the superclass sees the settings; the backstab bonus is computed separately from
        // a player attribute.
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    // always render the enchantment glint
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        // Returns a new stack on every call rather than a shared instance.
        return new class_1799(this);
    }

    @Override
    public void method_67187(
            class_1799 stack,
            class_1792.class_9635 context,
            class_10712 displayComponent,
            Consumer<class_2561> textConsumer,
            class_1836 type
    ) {
        // Lines are emitted in a fixed order: title, blank spacer, usage, three details, another
        // spacer and stats, each styled with its own class_124 value and looked up by translation
        // key.
        textConsumer.accept(
                class_2561.method_43471("item.shadow-step-backstabber-cczeh5uh.ixvenix.tooltip")
                        .method_27692(class_124.field_1064)
        );

        textConsumer.accept(class_2561.method_43470("")); // spacing

        textConsumer.accept(
                class_2561.method_43471("item.shadow-step-backstabber-cczeh5uh.ixvenix.tooltip.usage")
                        .method_27692(class_124.field_1054)
        );

        textConsumer.accept(
                class_2561.method_43471("item.shadow-step-backstabber-cczeh5uh.ixvenix.tooltip.detail1")
                        .method_27692(class_124.field_1080)
        );

        textConsumer.accept(
                class_2561.method_43471("item.shadow-step-backstabber-cczeh5uh.ixvenix.tooltip.detail2")
                        .method_27692(class_124.field_1080)
        );

        textConsumer.accept(
                class_2561.method_43471("item.shadow-step-backstabber-cczeh5uh.ixvenix.tooltip.detail3")
                        .method_27692(class_124.field_1080)
        );

        textConsumer.accept(class_2561.method_43470("")); // spacing

        textConsumer.accept(
                class_2561.method_43471("item.shadow-step-backstabber-cczeh5uh.ixvenix.tooltip.stats")
                        .method_27692(class_124.field_1075)
        );
        // These lines appear only when type.method_8035() is true; their numbers are literal text
        // and do not follow TELEPORT_RANGE, BACKSTAB_WINDOW_TICKS or COOLDOWN_TICKS if those
        // change.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Teleport Range: 15 blocks").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Backstab Bonus: +25% next hit (3s)").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Cooldown: 30s").method_27692(class_124.field_1063));
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Sneaking = Teleport (with its cooldown)
        if (user.method_5715()) {
            // Cooldown checks and the ability itself run only where world.field_9236 is false; the
            // other side returns field_5812 without reading or writing any map.
            if (!world.field_9236) {
                long now = world.method_8510();
                long until = STEP_CD_UNTIL.getOrDefault(user.method_5667(), 0L);
                // Example: a step at tick 1000 stores 1600, so ticks 1000 to 1599 get the message
                // and field_5814 while 1600 is allowed; a player with no entry defaults to 0 and
                // passes.
                if (now < until) {
                    user.method_7353(class_2561.method_43470("Shadow Step is on cooldown."), true);
                    return class_1269.field_5814;
                }

                // Every failure path returns before any map is written, so a failed attempt costs
                // no cooldown and the player can retry at once.
                boolean ok = teleportBehindEnemy(world, user);
                // teleportBehindEnemy() starts the teleport cooldown + backstab state
                return ok ? class_1269.field_5812 : class_1269.field_5811;
            }

            return class_1269.field_5812;
        }

        // Not sneaking = Fire Shadow Ball projectile
        if (!world.field_9236) {
            // Uses its own map, so firing never delays a teleport and a teleport never delays
            // firing.
            long now = world.method_8510();
            long until = SHADOWBALL_CD_UNTIL.getOrDefault(user.method_5667(), 0L);
            if (now < until) {
                user.method_7353(class_2561.method_43470("Shadow Ball is on cooldown."), true);
                return class_1269.field_5814;
            }

            boolean fired = fireShadowBall(world, user);
            return fired ? class_1269.field_5812 : class_1269.field_5811;
        }

        return class_1269.field_5812;
    }

    private boolean teleportBehindEnemy(class_1937 world, class_1657 player) {
        // The cube is 30 blocks wide around the player, so its corners reach about 26 blocks away;
        // the squared-distance check below trims this to a 15-block sphere.
        class_238 searchBox = new class_238(
                player.method_23317() - TELEPORT_RANGE,
                player.method_23318() - TELEPORT_RANGE,
                player.method_23321() - TELEPORT_RANGE,
                player.method_23317() + TELEPORT_RANGE,
                player.method_23318() + TELEPORT_RANGE,
                player.method_23321() + TELEPORT_RANGE
        );

        // Only class_1588 instances whose method_5805 is true are kept.
        List<class_1588> enemies = world.method_8390(class_1588.class, searchBox,
                entity -> entity.method_5805());

        if (enemies.isEmpty()) {
            player.method_7353(class_2561.method_43470("No enemies nearby for a shadow step!"), true);
            return false;
        }

        // Picks the enemy with the smallest method_5858 value measured from the player.
        class_1588 target = enemies.stream()
                .min((e1, e2) -> Double.compare(e1.method_5858(player), e2.method_5858(player)))
                .orElse(null);

        if (target == null) return false;

        // method_5858 is compared with 225, so it is a squared distance: an enemy offset by (12,
        // 0, 12) lies inside the cube but gives 288 and is rejected.
        if (player.method_5858(target) > TELEPORT_RANGE * TELEPORT_RANGE) {
            player.method_7353(class_2561.method_43470("Target is too far."), true);
            return false;
        }

        class_243 targetPos = target.method_19538();
        class_243 targetLook = target.method_5828(1.0f).method_1029();

        class_243 behindPos = targetPos.method_1020(
                targetLook.method_1021(BACKSTAB_DISTANCE)
        );
        // The height is reset to the target's own y so the target's pitch cannot lift or sink the
        // landing spot. Example: a target at (0, 64, 0) looking along (0, 0.6, 0.8) gives (0,
        // 62.5, -2), which becomes (0, 64, -2). A target looking straight up or down lands this
        // spot on its own position.
        behindPos = new class_243(behindPos.field_1352, targetPos.field_1351, behindPos.field_1350);
        // The player's bounding box is shifted by the offset from the player to behindPos to test
        // the landing spot; failing here returns before the player moves or any state changes.
        if (!world.method_8587(player, player.method_5829().method_997(behindPos.method_1020(player.method_19538())))) {
            player.method_7353(class_2561.method_43470("No room behind the target."), true);
            return false;
        }

        // Saved before moving so the departure sound and particles play where the player stood.
        class_243 originalPos = player.method_19538();

        player.method_5859(behindPos.field_1352, behindPos.field_1351, behindPos.field_1350);

        // Because behindPos shares the target's y, lookDirection has y 0 and pitch comes out 0;
        // yaw is atan2(-x, z) in degrees, so (1, 0, 0) gives -90 and (0, 0, 1) gives 0.
        class_243 lookDirection = targetPos.method_1020(behindPos).method_1029();
        float yaw = (float) (Math.atan2(-lookDirection.field_1352, lookDirection.field_1350) * 180.0 / Math.PI);
        float pitch = (float) (-Math.asin(lookDirection.field_1351) * 180.0 / Math.PI);

        player.method_36456(yaw);
        player.method_36457(pitch);

        world.method_43128(null,
                originalPos.field_1352, originalPos.field_1351, originalPos.field_1350,
                class_3417.field_14879,
                class_3419.field_15248,
                0.8f, 1.2f
        );

        world.method_43128(null,
                behindPos.field_1352, behindPos.field_1351, behindPos.field_1350,
                class_3417.field_14879,
                class_3419.field_15248,
                0.8f, 1.2f
        );

        // Particles need the class_3218 instance: 30 at each end, raised 1 block with spreads of
        // 0.6, 0.9 and 0.6.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11251,
                    originalPos.field_1352, originalPos.field_1351 + 1.0, originalPos.field_1350,
                    30, 0.6, 0.9, 0.6, 0.02);

            serverWorld.method_65096(class_2398.field_11251,
                    behindPos.field_1352, behindPos.field_1351 + 1.0, behindPos.field_1350,
                    30, 0.6, 0.9, 0.6, 0.02);
        }

        // All three entries are written only here, after every check has passed. Example: a step
        // at tick 1000 allows the next one at 1600 and the bonus must land by 1060.
        STEP_CD_UNTIL.put(player.method_5667(), world.method_8510() + COOLDOWN_TICKS);
        BACKSTAB_UNTIL.put(player.method_5667(), world.method_8510() + BACKSTAB_WINDOW_TICKS);
        BACKSTAB_READY.add(player.method_5667());

        player.method_7353(class_2561.method_43470("Shadow Step! Your next strike is empowered."), true);
        return true;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The superclass handling runs first, so the bonus is extra on top of the normal hit.
        super.method_7873(stack, target, attacker);

        if (attacker instanceof class_1657 player && !attacker.method_37908().field_9236) {
            long until = BACKSTAB_UNTIL.getOrDefault(player.method_5667(), 0L);
            boolean charged = BACKSTAB_READY.contains(player.method_5667());
            long now = attacker.method_37908().method_8510();

            // Both conditions are needed: the set marks an unspent charge and the tick bounds it;
            // an expired charge fails here until the next step overwrites its deadline.
            if (charged && now <= until) {
                double base = player.method_45325(class_5134.field_23721);
                // A quarter of the player's class_5134.field_23721 value with a floor of 1: a
                // value of 10 gives 2.5, while 2 gives 0.5, raised to 1.0. It is dealt as a
                // separate damage call after the triggering hit.
                float bonus = (float) Math.max(1.0, base * 0.25);

                if (attacker.method_37908() instanceof class_3218 serverWorld) {
                    target.field_6008 = 0; // else the hit's invulnerability frames eat it
                    target.method_64397(
                            serverWorld,
                            attacker.method_37908().method_48963().method_48802(player),
                            bonus
                    );

                    // Twenty particles at the target's mid-height, its y plus half of
                    // method_17682().
                    serverWorld.method_65096(
                            class_2398.field_11205,
                            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
                            20,
                            0.35, 0.35, 0.35,
                            0.2
                    );
                }

                // Clearing both entries makes the bonus single-use; this also runs when the world
                // is not class_3218, so the charge is spent without the extra damage.
                BACKSTAB_READY.remove(player.method_5667());
                BACKSTAB_UNTIL.remove(player.method_5667());

                player.method_7353(class_2561.method_43470("Backstab! (+25% damage)"), true);
            }
        }
    }
    /**
     * Sound, stepping and damage happen only when world is class_3218, but the cooldown and the
     * message are set on every call, so a miss still costs the full 200 ticks.
     */
    private boolean fireShadowBall(class_1937 world, class_1657 player) {
        class_243 start = player.method_33571();
        // Normalizing makes d equal the distance in blocks from start.
        class_243 dir = player.method_5828(1.0f).method_1029();

        // With step 0.5 and range 10 the loop samples d = 0, 0.5, …, 10.0, 21 points with 2
        // particles each; a smaller step means more samples and more entity queries.
        double step = 0.5; // travel step along the path (tune smooth-ness)
        class_243 pos = start;

        // Simple ray march projectile (no entity needed)
        boolean hit = false;
        // Stays null unless a sample box overlaps a candidate.
        class_1309 hitEntity = null;

        if (world instanceof class_3218 serverWorld) {
            // launch sound
            world.method_43128(null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15067,
                    class_3419.field_15248,
                    0.6f, 0.8f
            );

            for (double d = 0; d <= SHADOWBALL_RANGE; d += step) {
                pos = start.method_1019(dir.method_1021(d));

                // particle trail
                serverWorld.method_65096(class_2398.field_11251,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        2, 0.0, 0.0, 0.0, 0.0
                );

                // collision check (small hitbox)
                class_238 box = new class_238(
                        pos.field_1352 - 0.35, pos.field_1351 - 0.35, pos.field_1350 - 0.35,
                        pos.field_1352 + 0.35, pos.field_1351 + 0.35, pos.field_1350 + 0.35
                );

                // Candidates must be class_1309 instances with method_5805 true and method_7325
                // false; get(0) takes the list's first entry, not the one nearest the start.
                List<class_1297> candidates = world.method_8333(
                        player,
                        box,
                        e -> e instanceof class_1309 && e.method_5805() && !e.method_7325()
                );

                if (!candidates.isEmpty()) {
                    // hit the first valid target
                    hitEntity = (class_1309) candidates.get(0);
                    hit = true;
                    break;
                }
                // Entities are checked before blocks at each sample. The 0.7 box shrinks by 0.3
                // per side to a 0.1 cube, so only space at the centre stops the ball, and pos
                // keeps that last sample for the miss puff.
                if (!world.method_8587(player, box.method_1014(-0.3))) break; // a solid block stops it
            }

            // A hit plays the impact sound and 12 particles at half height, deals
            // SHADOWBALL_DAMAGE with a source built from the player, and adds
            // class_1294.field_5909 for 60 ticks at amplifier 1; a miss shows only the 6-particle
            // puff.
            if (hit && hitEntity != null) {
                // impact sound
                world.method_43128(null,
                        hitEntity.method_23317(), hitEntity.method_23318(), hitEntity.method_23321(),
                        class_3417.field_14940,
                        class_3419.field_15248,
                        0.6f, 0.6f
                );

                // impact particles
                serverWorld.method_65096(class_2398.field_11251,
                        hitEntity.method_23317(), hitEntity.method_23318() + hitEntity.method_17682() * 0.5, hitEntity.method_23321(),
                        12, 0.2, 0.2, 0.2, 0.01
                );

                // damage
                hitEntity.method_64397(
                        serverWorld,
                        world.method_48963().method_48802(player),
                        SHADOWBALL_DAMAGE
                );

                // small debuff for flavor + tradeoff
                hitEntity.method_6092(new class_1293(
                        class_1294.field_5909, 60, 1
                ));
            } else {
                // missed impact (just a puff)
                serverWorld.method_65096(class_2398.field_11251,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        6, 0.1, 0.1, 0.1, 0.01
                );
            }
        }

        // set shadow ball cooldown (separate from teleport cooldown)
        SHADOWBALL_CD_UNTIL.put(player.method_5667(), world.method_8510() + SHADOWBALL_COOLDOWN_TICKS);

        // Reached on every path, hits and misses alike, after the cooldown has been stored, and
        // true is returned either way.
        player.method_7353(class_2561.method_43470("Shadow Ball fired!"), true);
        return true;
    }

}
