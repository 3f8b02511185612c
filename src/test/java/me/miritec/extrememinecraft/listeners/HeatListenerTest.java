/*
 * Tests that lava near a survival player burns it on a repeating schedule, that the burning ends
 * once it walks away, and that creative players are spared. Each test uses its own fresh player
 * and spot.
 */
package me.miritec.extrememinecraft.listeners;

import static me.miritec.extrememinecraft.Host.run;
import static me.miritec.extrememinecraft.Host.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.miritec.extrememinecraft.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class HeatListenerTest {

    private static final String MESSAGE = "You are burning up! Stay away from fire.";

    /** Puts lava 3 blocks east of the player's spot, then moves the player 1 block east. */
    private static String nearLava(Player player) {
        int x = Host.x(player);
        // After the move the lava is 2 blocks east of the player.
        return run("setblock world " + (x + 3) + " 64 0 LAVA", player.getName() + " move " + (x + 1) + " 64 0");
    }

    @Test
    void lavaNearbyBurnsThePlayerUntilItMovesAway() {
        Player player = Host.join();
        nearLava(player);
        // The first burn comes at tick 60, not 59, and sets 30 fire ticks; the next comes 30 ticks
        // later.
        assertEquals(0, shown(run("wait 59"), player, MESSAGE));
        assertEquals(1, shown(run("wait 1"), player, MESSAGE));
        assertEquals(30, player.getFireTicks());
        assertEquals(1, shown(run("wait 30"), player, MESSAGE));

        // From x+1 to x+21 puts the lava 18 blocks behind, and 120 ticks, four 30-tick periods,
        // pass with no burn.
        run(player.getName() + " move " + (Host.x(player) + 20) + " 64 0");
        assertEquals(0, shown(run("wait 120"), player, MESSAGE));
    }

    @Test
    void creativePlayersDoNotBurn() {
        Player player = Host.join();
        run(player.getName() + " gamemode CREATIVE");
        nearLava(player);
        // Creative mode gives no message and no fire at all.
        assertEquals(0, shown(run("wait 120"), player, MESSAGE));
        assertEquals(0, player.getFireTicks());
    }
}
