package org.bukkit.potion;

/**
 * Stand-in for Bukkit's potion effect types: the ones the vapes give.
 */
public enum PotionEffectType {
    /**
     * In Bukkit this is a class, not an enum.
     */
    ABSORPTION, DAMAGE_RESISTANCE, INCREASE_DAMAGE, JUMP, POISON, REGENERATION, SPEED
}
