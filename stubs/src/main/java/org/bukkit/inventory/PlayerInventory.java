package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for a player's inventory: 36 slots, the first nine the hotbar; changes are printed.
 */
public class PlayerInventory {

    /**
     * Every material stacks to 64 here; Bukkit uses each material's own maximum.
     */
    private static final int MAX_STACK = 64;

    private final Player owner;
    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    /**
     * Fills stacks of the same item first, then empty slots; what does not fit is not added.
     */
    public void addItem(ItemStack... items) {
        // What does not fit is dropped silently; Bukkit's addItem returns it in a map.
        for (ItemStack item : items) {
            int amount = item.getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                    if (pass == 0 ? item.isSimilar(slots[slot]) : slots[slot] == null) {
                        if (slots[slot] == null) {
                            slots[slot] = new ItemStack(item.getType(), 0);
                            slots[slot].setItemMeta(item.hasItemMeta() ? item.getItemMeta() : null);
                        }
                        int moved = Math.min(amount, MAX_STACK - slots[slot].getAmount());
                        slots[slot].setAmount(slots[slot].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            show("+", item, item.getAmount() - amount);
        }
    }

    /**
     * Takes the amount of each item from stacks of the same item, as far as there are any.
     */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int amount = item.getAmount();
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (item.isSimilar(slots[slot])) {
                    int taken = Math.min(amount, slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() - taken);
                    slots[slot] = slots[slot].getAmount() == 0 ? null : slots[slot];
                    amount -= taken;
                }
            }
            show("-", item, item.getAmount() - amount);
        }
    }

    /**
     * The stack in the held hotbar slot, or null for an empty hand.
     */
    public ItemStack getItemInHand() {
        return slots[heldSlot];
    }

    /**
     * Picks the hotbar slot, from 0 to 8, that the player holds.
     */
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        heldSlot = slot;
        Bukkit.getServer().show(owner.getName(), "holds slot " + slot + ": " + (slots[slot] == null ? "nothing" : slots[slot]));
    }

    private void show(String sign, ItemStack item, int amount) {
        if (amount > 0) {
            Bukkit.getServer().show(owner.getName(), "inventory " + sign + " " + amount + " " + item.getType() + item.getItemMeta());
        }
    }
}
