package org.bukkit;

/**
 * Stand-in for a Bukkit world: what it would let players hear and see is printed.
 */
public class World {

    private final String name;
    private final Spigot spigot = new Spigot();

    public World(String name) {
        this.name = name;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().show(name, "sound " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
    }

    public Spigot spigot() {
        return spigot;
    }

    /**
     * Stand-in for Spigot's additions to the world.
     */
    public class Spigot {

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            // The other arguments are ignored here, unlike Spigot.
            Bukkit.getServer().show(name, particleCount + " " + effect + " particles at " + location);
        }
    }
}
