/*
 * Tests that wearing armour in the nether sets a survival player alight on a schedule until the
 * armour comes off. A bare player in the nether and an armoured one in the overworld stay
 * unharmed.
 */
package me.miritec.extrememinecraft.listeners;

import static me.miritec.extrememinecraft.Host.run;
import static me.miritec.extrememinecraft.Host.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.miritec.extrememinecraft.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class HotWeatherListenerTest {

    private static final String MESSAGE = "It's too hot here! Take off your armor.";

    /** Moves the player one block east, into the given world. */
    private static void step(Player player, String world) {
        run(player.getName() + " move " + (Host.x(player) + 1) + " 64 0 " + world);
    }

    @Test
    void armourInTheNetherBurnsUntilItIsTakenOff() {
        Player player = Host.join();
        run(player.getName() + " wear IRON_CHESTPLATE");
        step(player, "world_nether");
        // The timing matches the lava check: nothing in 59 ticks, then a burn with 30 fire ticks
        // at tick 60, and another 30 ticks later.
        assertEquals(0, shown(run("wait 59"), player, MESSAGE));
        assertEquals(1, shown(run("wait 1"), player, MESSAGE));
        assertEquals(30, player.getFireTicks());
        assertEquals(1, shown(run("wait 30"), player, MESSAGE));

        // With no armour, 120 ticks, four 30-tick periods, pass without a burn.
        run(player.getName() + " wear none");
        assertEquals(0, shown(run("wait 120"), player, MESSAGE));
    }

    @Test
    void noArmourOrTheOverworldDoesNotBurn() {
        // Each player gets its own spot from join, so only world and armour differ between the
        // two.
        Player bare = Host.join();
        step(bare, "world_nether");
        Player armoured = Host.join();
        run(armoured.getName() + " wear IRON_CHESTPLATE");
        step(armoured, "world");
        // One shared wait covers both players, so shown filters the printed lines by each player's
        // name.
        String printed = run("wait 120");
        assertEquals(0, shown(printed, bare, MESSAGE));
        assertEquals(0, shown(printed, armoured, MESSAGE));
    }
}
