package org.bukkit;

/**
 * Stand-in for Bukkit's 1.8 sounds: the names the bundled config.yml uses.
 */
public enum Sound {
    BURP, FIZZ
}
