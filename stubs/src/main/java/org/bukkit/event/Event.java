/* Stand-in for the Bukkit type org.bukkit.event.Event: what listeners are called with. */
package org.bukkit.event;

public abstract class Event {
}
