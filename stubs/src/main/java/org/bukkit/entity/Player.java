package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

/**
 * Stand-in for a Bukkit player: what the player would see is printed, naming the player.
 */
public class Player implements CommandSender {

    private final String name;
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory(this);

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return Bukkit.getServer().permits(this, permission);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().show(name, message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public Location getLocation() {
        return location.clone();
    }

    public Location getEyeLocation() {
        return getLocation().add(new Vector(0, 1.62, 0));
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * This only prints the effect and always returns true; Bukkit actually applies the effect to
     * the player.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        Bukkit.getServer().show(name, "effect " + effect);
        return true;
    }
}
