package org.bukkit.enchantments;

/**
 * Stand-in for Bukkit's enchantments: the one the vapes glow with.
 */
public enum Enchantment {
    DURABILITY
}
