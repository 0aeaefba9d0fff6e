package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffect: a type, a duration in ticks and a zero-based amplifier.
 */
public class PotionEffect {

    /**
     * Bukkit's PotionEffect also has getters.
     */
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return type + " amplifier " + amplifier + " for " + duration + " ticks";
    }
}
