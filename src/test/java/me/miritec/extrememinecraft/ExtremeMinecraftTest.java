/*
 * Checks effects that span the whole plugin through the shared Host: enabling it sets every world
 * to hard, and a player who quits no longer gets titles from the heat, hot-weather and lightning
 * checks.
 */
package me.miritec.extrememinecraft;

import static me.miritec.extrememinecraft.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ExtremeMinecraftTest {

    @Test
    void enablingSetsEveryWorldToHard() {
        for (World world : Host.SERVER.getWorlds()) assertEquals(Difficulty.HARD, world.getDifficulty());
    }

    @Test
    void quittingStopsTheHeatBurnAndZeusTasks() {
        Player player = Host.join();
        String name = player.getName();
        int x = Host.x(player);
        // The steps give each check a cause before the quit: lava two blocks away in the nether, a
        // chestplate there, and downfall. A 1000-tick wait then leaves each of them time to run,
        // so any title for this player would show up.
        String printed = run("setblock world_nether " + (x + 2) + " 64 0 LAVA", name + " wear IRON_CHESTPLATE",
                name + " weather DOWNFALL", name + " move " + (x + 1) + " 64 0 world_nether", name + " move " + x + " 64 0",
                name + " quit", "wait 1000");
        assertFalse(printed.contains(name + " sees the title"), printed);
    }
}
