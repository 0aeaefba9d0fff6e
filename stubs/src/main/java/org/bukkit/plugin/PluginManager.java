package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's PluginManager: holds the registered listeners and hands them events.
 */
public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls each @EventHandler method that takes this event; one that throws is reported on the
     * console and the others still run, as a server does.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            // Only public methods count here; Bukkit also calls non-public handlers.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        Bukkit.getServer().show("console", "Could not pass event " + event.getClass().getSimpleName() + " to "
                            + listener.getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
                    }
                }
            }
        }
    }
}
