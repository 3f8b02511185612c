package me.miritec.extrememinecraft.listeners;

import me.miritec.extrememinecraft.ExtremeMinecraft;
import me.miritec.extrememinecraft.util.BlockUtil;
import me.miritec.extrememinecraft.util.EntityUtil;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * This class listens for blocks broken by players
 * in survival mode. Once a player breaks a block
 * as hard as stone, or harder, without a tool, it
 * will penalize them. The block still breaks, so
 * wood for a first tool can be gathered.
 */
public class NeedToolsListener implements Listener {

    // Instances and other variables
    private final ExtremeMinecraft plugin;

    /**
     * Constructor that receives the instance of
     * the plugin and registers this class as a listener.
     * @param plugin Instance of the plugin
     */
    public NeedToolsListener(ExtremeMinecraft plugin) {
        this.plugin = plugin;

        // Register this class to listen to events
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Listens for broken blocks. Once a player breaks
     * a hard block without a tool, we will penalize them.
     * @param event Information about the event
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();

        // We are only concerned if the player is in survival mode
        if (player.getGameMode() != GameMode.SURVIVAL) return;

        // We are only concerned if the player is not holding a tool
        Material item = player.getInventory().getItemInMainHand().getType();
        if (BlockUtil.isTool(item)) return;

        // We are only concerned if the block is as hard as stone, or harder
        if (BlockUtil.getHardness(event.getBlock().getType()) < 1.5f) return;

        EntityUtil.penalize(player, "You need a tool to break this block.");
    }
}
