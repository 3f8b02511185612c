/*
 * Plugin entry point: on enable it constructs seven listener objects, each given this plugin
 * instance, then sets every world loaded at that moment to hard difficulty, logging each stage.
 */
package me.miritec.extrememinecraft;

import me.miritec.extrememinecraft.listeners.DamageMultiplyListener;
import me.miritec.extrememinecraft.listeners.HeatListener;
import me.miritec.extrememinecraft.listeners.HotWeatherListener;
import me.miritec.extrememinecraft.listeners.LegBreakListener;
import me.miritec.extrememinecraft.listeners.NeedToolsListener;
import me.miritec.extrememinecraft.listeners.NeutralMobListener;
import me.miritec.extrememinecraft.listeners.ZeusListener;

import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public final class ExtremeMinecraft extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("Registering listeners...");
        // The constructed listeners are not stored here; this plugin instance is the only thing
        // passed to each.
        new NeedToolsListener(this);
        new NeutralMobListener(this);
        new LegBreakListener(this);
        new HeatListener(this);
        new DamageMultiplyListener(this);
        new HotWeatherListener(this);
        new ZeusListener(this);

        getLogger().info("Adjusting difficulty...");
        // Only worlds already loaded at enable time are changed; worlds loaded later are not
        // touched by this loop.
        for (World world : getServer().getWorlds()) {
            world.setDifficulty(Difficulty.HARD);
        }

        getLogger().info("Extreme Minecraft has been loaded and enabled.");
    }

    @Override
    public void onDisable() {
        // Nothing is reverted on disable, so worlds keep the hard difficulty set in onEnable.
        getLogger().info("Extreme Minecraft has been unloaded and disabled.");
    }
}
