package me.miritec.extrememinecraft.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.miritec.extrememinecraft.ExtremeMinecraft;
import me.miritec.extrememinecraft.util.BlockUtil;
import me.miritec.extrememinecraft.util.EntityUtil;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;

/**
 * This class listens for movement events made by
 * players in survival mode. Once a player walks
 * around the nether wearing armor, it will start
 * to set them on fire occasionally.
 */
public class HotWeatherListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;
    /**
     * One repeating burn task per player UUID. An entry is removed only through cancelBurnTask,
     * and only that removal lets a new task start.
     */
    private final Map<UUID, BukkitTask> burnTasks;

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public HotWeatherListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;
        this.burnTasks = new HashMap<>();

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for player movement. Once a player moves
     * around the nether with armor equipped, we will
     * occasionally set them on fire.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // We are only concerned if the player is in survival mode
        if (player.getGameMode() != GameMode.SURVIVAL) return;

        // Only X and Z are compared below, so jumping, falling or turning the head in place does
        // not count as moving.
        Location to = event.getTo();
        Location from = event.getFrom();

        // Make sure the player actually moved
        if (to.getX() == from.getX() && to.getZ() == from.getZ()) return;

        // Make sure we don't start a new repeating task if one is already started
        if (burnTasks.containsKey(player.getUniqueId())) {
            // A running task is not touched here. It cancels itself once the player leaves the
            // nether, takes off armor or leaves survival.
            return;
        }

        // Make sure we are in the nether
        if (!BlockUtil.isNether(to)) {
            cancelBurnTask(player);
            return;
        }

        // Check if the player has armor equipped
        if (!EntityUtil.hasArmorEquipped(player)) return;

        // Perform an action 3 seconds from now repeatedly every 1.5 seconds
        BukkitTask burnTask = plugin.getServer().getScheduler().runTaskTimer(plugin, () -> {

            // If the player still has armor equipped and is in the nether...
            if (EntityUtil.hasArmorEquipped(player) && player.getGameMode() == GameMode.SURVIVAL
                    && BlockUtil.isNether(player.getLocation())) {
                // Set the player on fire for 1.5 seconds
                player.setFireTicks(30);

                // This repeats every 30 ticks for as long as all three conditions hold.
                EntityUtil.penalize(player, "It's too hot here! Take off your armor.");
            } else {
                // The task removes its own map entry. The next armored move in the nether starts a
                // fresh task, with the 60 tick delay again.
                cancelBurnTask(player);
            }
        }, 60L, 30L);

        // Put the reference in the burn tasks map
        burnTasks.put(player.getUniqueId(), burnTask);
    }

    /**
     * Listens for when a player quits the server. We will
     * cancel the burn task if it is running.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Without this, the UUID's entry would stay in the map and block a new task after the
        // player rejoins.
        cancelBurnTask(event.getPlayer());
    }

    /**
     * Cancels and removes the burn task associated with
     * the specified player, if there is one.
     * @param player Player to remove the burn task for
     */
    private void cancelBurnTask(Player player) {
        UUID uuid = player.getUniqueId();
        BukkitTask burnTask = burnTasks.get(uuid);
        if (burnTask != null) {
            // The task is cancelled before its entry is dropped, so no running task is ever left
            // untracked.
            burnTask.cancel();
            burnTasks.remove(uuid);
        }
    }
}
