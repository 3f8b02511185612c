package me.miritec.extrememinecraft.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.miritec.extrememinecraft.ExtremeMinecraft;
import me.miritec.extrememinecraft.util.BlockUtil;
import me.miritec.extrememinecraft.util.EntityUtil;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;

/**
 * This class listens for movement events made by
 * players in survival mode. Once a player gets
 * too close to lava or fire, it will start to set
 * them on fire occasionally.
 */
public class HeatListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;
    private final Map< UUID, BukkitTask > heatTasks; // Keeps track of heat tasks so we can cancel them

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public HeatListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;
        this.heatTasks = new HashMap<>();

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for player movement. Once a player gets
     * too close to lava or fire, we will occasionally
     * set them on fire.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // We are only concerned if the player is in survival mode
        if (player.getGameMode() != GameMode.SURVIVAL) return;

        // If the player is too close to lava or fire...
        if (!isTooHot(player)) return;

        // Make sure we don't start a new repeating task if one is already started
        if (heatTasks.containsKey(player.getUniqueId())) return;

        // Perform an action 3 seconds from now repeatedly every 1.5 seconds
        BukkitTask heatTask = plugin.getServer().getScheduler().runTaskTimer(plugin, () -> {

            // If the player is still too close to lava when the task runs,
            // continue the task. Otherwise, cancel it.
            if (isTooHot(player) && player.getGameMode() == GameMode.SURVIVAL) {
                // Set the player on fire for 1.5 seconds
                player.setFireTicks(30);

                EntityUtil.penalize(player, "You are burning up! Stay away from fire.");
            } else {
                cancelHeatTask(player);
            }
        }, 60L, 30L);

        // Put the reference in the heat tasks map
        heatTasks.put(player.getUniqueId(), heatTask);
    }

    /**
     * Listens for when a player quits the server. We will
     * cancel the heat task if it is running.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        cancelHeatTask(event.getPlayer());
    }

    /**
     * Cancels and removes the heat task associated with
     * the specified player, if there is one.
     * @param player Player to remove the heat task for
     */
    private void cancelHeatTask(Player player) {
        UUID uuid = player.getUniqueId();
        BukkitTask heatTask = heatTasks.get(uuid);
        if (heatTask != null) {
            heatTask.cancel();
            heatTasks.remove(uuid);
        }
    }

    /**
     * A bit of logic to check if the player is too close
     * to lava or fire.
     * @param player Player to check fire or lava nearby for
     * @return Whether the player is too close to lava or not.
     */
    private boolean isTooHot(Player player) {
        return BlockUtil.getNearbyBlocks(player.getLocation(), 3)
                .stream()
                .map(Block::getType)
                .map(Enum::name)
                .anyMatch(name -> name.equals("LAVA") || name.equals("STATIONARY_LAVA") || name.equals("FIRE"));
    }
}
