/*
 * Damages a fresh player and a cow by 3 each, to show that only the player's damage is doubled.
 */
package me.miritec.extrememinecraft.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.miritec.extrememinecraft.Host;

import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class DamageMultiplyListenerTest {

    @Test
    void playersTakeDoubleDamageAndMobsDoNot() {
        Player player = Host.join();
        Host.run(player.getName() + " damage CUSTOM 3");
        // 3 doubled is 6, so 20 - 6 = 14.
        assertEquals(14, player.getHealth());

        Creature cow = (Creature) player.getWorld().spawnEntity(player.getLocation(), EntityType.COW);
        cow.damage(3);
        // The cow is not a player, so it loses only 3: 20 - 3 = 17.
        assertEquals(17, cow.getHealth());
    }
}
