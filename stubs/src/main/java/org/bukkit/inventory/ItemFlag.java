package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's item flags: the one the vapes set.
 */
public enum ItemFlag {
    /**
     * Bukkit defines many more flags.
     */
    HIDE_ENCHANTS
}
