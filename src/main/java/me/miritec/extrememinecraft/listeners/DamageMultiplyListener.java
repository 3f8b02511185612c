package me.miritec.extrememinecraft.listeners;

import me.miritec.extrememinecraft.ExtremeMinecraft;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * This class listens for whenever an entity takes
 * damage. If the entity is a player, the damage
 * is doubled.
 */
public class DamageMultiplyListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public DamageMultiplyListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for when an entity takes damage
     * from a source. Players take double damage.
     * @param event Information about the event
     */
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        // We are only concerned if the damaged entity
        // is a player.
        if (event.getEntity().getType() != EntityType.PLAYER) return;

        event.setDamage(event.getDamage() * 2);
    }
}
