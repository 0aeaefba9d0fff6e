package org.bukkit;

/**
 * Stand-in for Bukkit's particle effects: the ones the vapes play.
 */
public enum Effect {
    SPELL, COLOURED_DUST
}
