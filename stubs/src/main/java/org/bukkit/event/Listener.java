/* Stand-in for the Bukkit type org.bukkit.event.Listener: a class whose @EventHandler methods are registered. */
package org.bukkit.event;

public interface Listener {
}
