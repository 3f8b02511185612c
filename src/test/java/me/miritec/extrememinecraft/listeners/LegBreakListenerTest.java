/*
 * Tests the random outcomes of falls. A fall breaks the legs (walk speed 0.05 and a JUMP effect),
 * twists an ankle (0.075) or does nothing, and each injury lasts 6000 ticks. Milk only sometimes
 * heals broken legs, a new injury restarts the timer, and death ends it. Because the outcomes are
 * random, tests retry or repeat over many fresh players and require only that each branch happened
 * at least once.
 */
package me.miritec.extrememinecraft.listeners;

import static me.miritec.extrememinecraft.Host.run;
import static me.miritec.extrememinecraft.Host.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import me.miritec.extrememinecraft.Host;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class LegBreakListenerTest {

    private static final String HEALED = "You can move normally again.";

    /** The JUMP effect of broken legs that the player has, as "duration amplifier", or none. */
    private static String jump(Player player) {
        return player.getActivePotionEffects().stream().filter(effect -> effect.getType() == PotionEffectType.JUMP)
                .map(effect -> effect.getDuration() + " " + effect.getAmplifier()).findFirst().orElse("none");
    }

    /** A fresh player who fell and broke its legs. */
    private static Player withBrokenLegs() {
        // Keeps joining new players and dropping each one until a fall gives the broken-leg speed
        // of 0.05; each try uses a new name and spot.
        while (true) {
            Player player = Host.join();
            run(player.getName() + " damage FALL 1");
            if (player.getWalkSpeed() == 0.05f) return player;
        }
    }

    @Test
    void fallsBreakLegsOrTwistAnklesForFiveMinutes() {
        List<Player> injured = new ArrayList<>();
        int broken = 0;
        int twisted = 0;
        for (int i = 0; i < 100; i++) {
            Player player = Host.join();
            // Damage that is not from a fall must leave the default walk speed of 0.2.
            run(player.getName() + " damage CUSTOM 1");
            assertEquals(0.2f, player.getWalkSpeed());

            String printed = run(player.getName() + " damage FALL 1");
            if (player.getWalkSpeed() == 0.05f) {
                broken++;
                // The JUMP effect lasts 6000 ticks, five minutes at 20 ticks a second, with
                // amplifier 200.
                assertEquals("6000 200", jump(player));
                assertEquals(1, shown(printed, player, "You cannot jump or sprint for the next five minutes."));
            } else if (player.getWalkSpeed() == 0.075f) {
                twisted++;
                assertEquals(1, shown(printed, player, "You cannot sprint for the next five minutes."));
            } else {
                assertEquals(0.2f, player.getWalkSpeed());
                // A fall with no injury is left out of the healing check below.
                continue;
            }
            injured.add(player);
        }
        // Across 100 falls each kind of injury must appear at least once.
        assertTrue(broken > 0 && twisted > 0, broken + " broken, " + twisted + " twisted");

        // No ticks pass between the injuries above, so none of them heals at tick 5999 and all of
        // them heal at tick 6000, back to speed 0.2.
        String printed = run("wait 5999");
        for (Player player : injured) assertEquals(0, shown(printed, player, HEALED));
        printed = run("wait 1");
        for (Player player : injured) {
            assertEquals(0.2f, player.getWalkSpeed());
            assertEquals(1, shown(printed, player, HEALED));
        }
    }

    @Test
    void milkHealsBrokenLegsOrTheJumpEffectComesBack() {
        int healed = 0;
        int kept = 0;
        for (int i = 0; i < 100; i++) {
            Player player = withBrokenLegs();
            String printed = run(player.getName() + " eat MILK_BUCKET");
            // Milk either heals outright, giving speed 0.2 and no JUMP effect, or it clears the
            // effect only for 10 ticks while the speed stays at 0.05.
            if (shown(printed, player, "The milk healed your broken legs!") == 1) {
                healed++;
                assertEquals(0.2f, player.getWalkSpeed());
                assertEquals("none", jump(player));
            } else {
                kept++;
                assertEquals(0.05f, player.getWalkSpeed());
                assertEquals("none", jump(player));
                run("wait 10");
                assertEquals("6000 200", jump(player));
            }
        }
        // Across 100 tries both outcomes must appear at least once.
        assertTrue(healed > 0 && kept > 0, healed + " healed, " + kept + " kept");
    }

    @Test
    void fallingAgainWhileInjuredHealsFiveMinutesAfterTheLastInjury() {
        Player player = withBrokenLegs();
        // Halfway through the 6000 ticks, zero-damage falls repeat until one injures again; the
        // message ending matches both the broken-leg and twisted-ankle texts. The heal then comes
        // 6000 ticks after that fall, not 3000.
        run("wait 3000");
        // Fall until the player is injured again
        while (shown(run(player.getName() + " damage FALL 0"), player, "for the next five minutes.") == 0) continue;
        assertEquals(0, shown(run("wait 5999"), player, HEALED));
        assertEquals(1, shown(run("wait 1"), player, HEALED));
    }

    @Test
    void dyingResetsTheWalkSpeedAndStopsTheHeal() {
        Player player = withBrokenLegs();
        // 20 damage is at least the full 20 health, so the player dies; its speed goes back to 0.2
        // and no heal message follows, even after 6000 ticks.
        run(player.getName() + " damage CUSTOM 20");
        assertEquals(0.2f, player.getWalkSpeed());
        assertEquals(0, shown(run("wait 6000"), player, HEALED));
    }
}
