package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Stand-in for Bukkit's Location: a point in a world, and where it faces.
 */
public class Location implements Cloneable {

    private final World world;
    private double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    /**
     * A unit vector the way this location faces.
     */
    public Vector getDirection() {
        double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
        return new Vector(-Math.cos(pitchRadians) * Math.sin(yawRadians), -Math.sin(pitchRadians), Math.cos(pitchRadians) * Math.cos(yawRadians));
    }

    /**
     * Moves this location, and returns it.
     */
    public Location add(Vector vector) {
        x += vector.getX();
        y += vector.getY();
        z += vector.getZ();
        return this;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        // Only x, y and z; Bukkit's toString also gives the world, yaw and pitch.
        return String.format("%.2f, %.2f, %.2f", x, y, z);
    }
}
