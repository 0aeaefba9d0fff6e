package org.bukkit;

/**
 * Stand-in for Bukkit's materials: only the one this plug-in's items are made of.
 */
public enum Material {
    STICK;

    /**
     * The material of that exact name, or null for an unknown name.
     */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
