package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's static access to the running server.
 */
public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * The online player of that name, in any case, or null.
     */
    public static Player getPlayer(String name) {
        // Matches the exact name only, ignoring case; Bukkit also matches the start of a name.
        return server.getPlayer(name);
    }
}
