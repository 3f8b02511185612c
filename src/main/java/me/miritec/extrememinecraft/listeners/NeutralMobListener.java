package me.miritec.extrememinecraft.listeners;

import me.miritec.extrememinecraft.ExtremeMinecraft;
import me.miritec.extrememinecraft.util.EntityUtil;

import org.bukkit.GameMode;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * This class listens for movement events made by
 * players in survival mode. Every neutral mob near
 * the player that has no target yet will target
 * the player, so that it attacks like a hostile mob.
 */
public class NeutralMobListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public NeutralMobListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for player movement. Neutral mobs within
     * 10 blocks of the player will target the player.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // We are only concerned if the player is in survival mode
        if (player.getGameMode() != GameMode.SURVIVAL) return;

        for (Entity entity : player.getNearbyEntities(10, 10, 10)) {
            // We are only concerned with neutral mobs
            if (!(entity instanceof Creature creature) || !EntityUtil.isNeutral(creature.getType())) continue;

            // Leave mobs alone that already have a target
            if (creature.getTarget() != null) continue;

            creature.setTarget(player);
        }
    }
}
