/*
 * Tests lightning during downfall. With downfall set on a survival player, the first chance comes
 * at tick 60 and then one every 20 ticks, each hitting about half the time. Clear or unset weather
 * brings no strikes.
 */
package me.miritec.extrememinecraft.listeners;

import static me.miritec.extrememinecraft.Host.run;
import static me.miritec.extrememinecraft.Host.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.miritec.extrememinecraft.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ZeusListenerTest {

    private static final String MESSAGE = "Zeus struck you with lightning!";

    /** Moves the player one block east. */
    private static void step(Player player) {
        run(player.getName() + " move " + (Host.x(player) + 1) + " 64 0");
    }

    @Test
    void downfallBringsLightningAtRandomEachSecondUntilItClears() {
        Player player = Host.join();
        run(player.getName() + " weather DOWNFALL");
        step(player);
        assertEquals(0, shown(run("wait 59"), player, MESSAGE));

        // Ticks 60 to 840: forty runs of one chance in two each
        String printed = run("wait 800");
        long strikes = shown(printed, player, MESSAGE);
        // Only all-miss and all-hit runs fail, each with a chance of 1 in 2^40.
        assertTrue(strikes > 0 && strikes < 40, strikes + " strikes");
        // Each strike also prints a lightning line at the player's position after the step, and
        // these lines must match the messages one for one.
        String lightning = "Lightning strikes world at " + player.getLocation().getX() + " 64.0 0.0";
        assertEquals(strikes, printed.lines().filter(lightning::equals).count());

        run(player.getName() + " weather CLEAR");
        // Clear weather stops the strikes within 400 ticks.
        assertEquals(0, shown(run("wait 400"), player, MESSAGE));
    }

    @Test
    void noWeatherSetBringsNoLightning() {
        Player player = Host.join();
        step(player);
        // Without a weather command no strike comes in 400 ticks.
        assertEquals(0, shown(run("wait 400"), player, MESSAGE));
    }
}
