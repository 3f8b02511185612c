/*
 * Tests that a moving survival player draws the attention of neutral mobs near it. Each test
 * spawns mobs at set distances east or west, steps the player one block west so onPlayerMove runs,
 * then reads each mob's target.
 */
package me.miritec.extrememinecraft.listeners;

import static me.miritec.extrememinecraft.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import me.miritec.extrememinecraft.Host;

import org.bukkit.Location;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class NeutralMobListenerTest {

    /** Spawns a mob the given distance east of the player's spot. */
    private static Creature spawn(Player player, EntityType type, int distance) {
        Location spot = player.getLocation();
        // y and z are fixed at 64 and 0, the row where join places every player.
        return (Creature) spot.getWorld().spawnEntity(new Location(spot.getWorld(), spot.getX() + distance, 64, 0), type);
    }

    /** Moves the player one block west. */
    private static void step(Player player) {
        run(player.getName() + " move " + (Host.x(player) - 1) + " 64 0");
    }

    @Test
    void nearbyWolvesAndBeesTargetAMovingPlayer() {
        Player player = Host.join();
        Creature wolf = spawn(player, EntityType.WOLF, 5);
        Creature bee = spawn(player, EntityType.BEE, -5);
        // After the step the player is at x-1, so the wolf is 6 blocks away and the bee 4, both
        // inside the 10-block range.
        step(player);
        assertEquals(player, wolf.getTarget());
        assertEquals(player, bee.getTarget());
    }

    @Test
    void cowsFarWolvesCreativePlayersAndTargetedWolvesAreLeftAlone() {
        Player player = Host.join();
        Creature cow = spawn(player, EntityType.COW, 3);
        // After the step this wolf is 16 blocks away, outside the 10-block range.
        Creature farWolf = spawn(player, EntityType.WOLF, 15);
        Creature busyWolf = spawn(player, EntityType.WOLF, 4);
        // A wolf that already has a target keeps it, because the listener skips creatures whose
        // target is not null.
        busyWolf.setTarget(cow);
        step(player);
        // The cow is in range at 4 blocks but is not neutral, so it gets no target.
        assertNull(cow.getTarget());
        assertNull(farWolf.getTarget());
        assertEquals(cow, busyWolf.getTarget());

        Player creative = Host.join();
        Creature wolf = spawn(creative, EntityType.WOLF, 5);
        // Creative is set after the spawn, so only the game mode differs from the wolf case of the
        // first test.
        run(creative.getName() + " gamemode CREATIVE");
        step(creative);
        assertNull(wolf.getTarget());
    }
}
