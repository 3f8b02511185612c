/* Stand-in for the Bukkit type org.bukkit.plugin.java.JavaPlugin: a plugin's main class, kept for getPlugin once created. */
package org.bukkit.plugin.java;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static final List<JavaPlugin> PLUGINS = new ArrayList<>();

    public JavaPlugin() {
        PLUGINS.add(this);
    }

    /**
     * This finds any constructed instance of the class, with none of Bukkit's checks that the
     * plugin was loaded.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return PLUGINS.stream().filter(clazz::isInstance).map(clazz::cast).findFirst().orElseThrow();
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
