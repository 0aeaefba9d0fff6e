package org.bukkit.event;

/**
 * Stand-in for Bukkit's Listener: a class whose @EventHandler methods take events.
 */
public interface Listener {
}
