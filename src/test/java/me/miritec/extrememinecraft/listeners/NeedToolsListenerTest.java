/*
 * Tests the penalty for breaking hard blocks bare-handed. Each case sets a block just under a
 * fresh player's spot and breaks it, then counts the penalty message for that player.
 */
package me.miritec.extrememinecraft.listeners;

import static me.miritec.extrememinecraft.Host.run;
import static me.miritec.extrememinecraft.Host.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.miritec.extrememinecraft.Host;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class NeedToolsListenerTest {

    private static final String MESSAGE = "You need a tool to break this block.";

    /** Breaks the block under the player's spot and returns what was printed. */
    private static String breakUnder(Player player, Material block) {
        int x = Host.x(player);
        // y 63 is the block right under a player standing at y 64.
        return run("setblock world " + x + " 63 0 " + block, player.getName() + " break " + x + " 63 0");
    }

    @Test
    void breakingStoneBareHandedPenalizesButStillBreaksIt() {
        Player player = Host.join();
        assertEquals(1, shown(breakUnder(player, Material.STONE), player, MESSAGE));
        // The penalty leaves the player 18 of 20 health, and the stone still turns to AIR.
        assertEquals(18, player.getHealth());
        assertEquals(Material.AIR, player.getWorld().getBlockAt(Host.x(player), 63, 0).getType());
    }

    @Test
    void toolsSoftBlocksAndCreativeModeAreNotPenalized() {
        // Each case meets a different early return in onBlockBreak: a pickaxe counts as a tool,
        // dirt is softer than the 1.5 limit, and creative is not survival.
        Player withPickaxe = Host.join();
        run(withPickaxe.getName() + " hold IRON_PICKAXE");
        assertEquals(0, shown(breakUnder(withPickaxe, Material.STONE), withPickaxe, MESSAGE));

        Player onDirt = Host.join();
        assertEquals(0, shown(breakUnder(onDirt, Material.DIRT), onDirt, MESSAGE));

        Player creative = Host.join();
        run(creative.getName() + " gamemode CREATIVE");
        assertEquals(0, shown(breakUnder(creative, Material.STONE), creative, MESSAGE));
    }
}
