/*
 * Holds one vape type as read from vapes.yml: a name with & color codes, lore, a color list, an
 * effect map keyed by text and a material name. getItem turns it into an ItemStack.
 */
package me.zenrenix.vape.vapeplugin;

import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

public class Vape {

    private String name;
    private HashMap<PotionEffect, Integer> effects = new HashMap<>();
    private HashMap<String, Integer> stringEffects = new HashMap<>();
    private List<String> lore; 
    private List<String> color;
    private ItemStack item;

    public Vape(String name, HashMap<String, Integer> stringEffects, List<String> lore, List<String> color, String item){
        this.name = name;
        this.stringEffects = stringEffects;
        this.lore = lore;
        this.color = color;
        // Material.getMaterial returns null for a name it does not know.
        this.item = new ItemStack(Material.getMaterial(item));
    }   

    public String getName(){
        return ChatColor.translateAlternateColorCodes('&', name);
    }

    /**
     * It changes and returns the one stored stack, so every caller shares that instance.
     */
    public ItemStack getItem(){
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(this.getName());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;  
    }

}
