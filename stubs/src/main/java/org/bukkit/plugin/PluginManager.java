/* Stand-in for the Bukkit type org.bukkit.plugin.PluginManager: calls each registered @EventHandler that takes the event. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, method));
    }

    /**
     * Runs in registration order, ignoring EventPriority, unlike Bukkit.
     */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException e) {
                // A failing handler throws here and stops the rest; Bukkit logs it and goes on.
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
                        + handler.getKey().getClass().getSimpleName() + ": " + e.getCause(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
