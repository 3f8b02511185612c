package me.miritec.extrememinecraft.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import me.miritec.extrememinecraft.ExtremeMinecraft;
import me.miritec.extrememinecraft.util.EntityUtil;

import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;

/**
 * This class listens for movement events made by
 * players in survival mode. While the weather state
 * of the player is downfall, zeus will randomly strike
 * the player with lightning.
 */
public class ZeusListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;
    private final Map<UUID, BukkitTask> zeusTasks;

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public ZeusListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;
        this.zeusTasks = new HashMap<>();

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for player movement. While the weather
     * state of the player is downfall, zeus will randomly
     * strike the player with lightning.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // We are only concerned if the player is in survival mode
        if (player.getGameMode() != GameMode.SURVIVAL) return;

        // We are only concerned if the player's weather is downfall
        WeatherType weather = player.getPlayerWeather();
        if (weather != WeatherType.DOWNFALL) return;

        // Make sure we don't start a new repeating task if one is already started
        if (zeusTasks.containsKey(uuid)) {
            return;
        }

        // Perform an action 3 seconds from now repeatedly every second
        BukkitTask zeusTask = plugin.getServer().getScheduler().runTaskTimer(plugin, () -> {

            // If the player is still in downfall weather when this task runs,
            // a lightning bolt could strike the player at random.
            if (player.getPlayerWeather() == WeatherType.DOWNFALL && player.getGameMode() == GameMode.SURVIVAL) {
                int number = ThreadLocalRandom.current().nextInt(0, 2); // Either 0 or 1, a one in two chance

                if (number == 1) {
                    player.getWorld().strikeLightning(player.getLocation());
                    EntityUtil.penalize(player, "Zeus struck you with lightning!");
                }
            } else {
                cancelZeusTask(player);
            }
        }, 60L, 20L);

        // Put the reference in the zeus task map
        zeusTasks.put(uuid, zeusTask);
    }

    /**
     * Listens for when a player quits the server. We will
     * cancel the zeus task if it is running.
     * @param event Information about the event
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        cancelZeusTask(event.getPlayer());
    }

    /**
     * Cancels and removes the zeus task associated with
     * the specified player, if there is one.
     * @param player Player to remove the zeus task for
     */
    private void cancelZeusTask(Player player) {
        UUID uuid = player.getUniqueId();
        BukkitTask zeusTask = zeusTasks.get(uuid);
        if (zeusTask != null) {
            zeusTask.cancel();
            zeusTasks.remove(uuid);
        }
    }
}
