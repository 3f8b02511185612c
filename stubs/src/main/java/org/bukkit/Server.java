/* Stand-in for the Bukkit type org.bukkit.Server: the worlds "world" and "world_nether", a plugin manager and a scheduler. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * This stub has only two fixed worlds, and getPlayerExact matches names case-sensitively among
 * world entities, unlike Bukkit, which ignores case.
 */
public class Server {

    private final List<World> worlds = List.of(new World("world", Biome.PLAINS), new World("world_nether", Biome.NETHER_WASTES));
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public List<World> getWorlds() {
        return worlds;
    }

    public World getWorld(String name) {
        return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
    }

    public Player getPlayerExact(String name) {
        for (World world : worlds)
            for (Entity entity : world.getEntities())
                if (entity instanceof Player player && player.getName().equals(name)) return player;
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
