/*
 * Builds the six built-in vape items as static factories that share one recipe. Each creates a new
 * single-stick ItemStack, sets a colored display name and a one-line "Flavor" lore, and adds a
 * hidden enchantment. The methods differ only in their color codes and flavor text. Because each
 * call returns a fresh stack, callers can hand it to an inventory without sharing state.
 */
package me.zenrenix.vape.vapeplugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VapeItems {

   
   /**
    * The medicinal, bouncer, swift, gapple and protein pens all show the text "Vape Pen" and
    * differ only in color code. Only the lore line names the flavor, for example "&7Flavor:
    * &cMedicinal" shows a gray "Flavor: " followed by a red "Medicinal".
    */
   public static ItemStack medicinalV() {
       

      ItemStack mvape = new ItemStack(Material.STICK, 1);
      ItemMeta meta = mvape.getItemMeta();
      meta.setDisplayName(color("&cVape Pen"));
      List<String> mlore = new ArrayList<String>();
      mlore.add(color("&7Flavor: &cMedicinal"));
      // The third argument true lets the level ignore normal enchantment limits. Unbreaking 1 only
      // gives the stick the enchanted glint.
      meta.addEnchant(Enchantment.DURABILITY, 1, true);
      // HIDE_ENCHANTS removes the enchantment line from the tooltip while the glint stays visible.
      meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      meta.setLore(mlore);
      mvape.setItemMeta(meta);
      return mvape;

   

   }

   
   public static ItemStack juicyV() {
       

      ItemStack jvape = new ItemStack(Material.STICK, 1);
      ItemMeta meta = jvape.getItemMeta();
      // Each letter gets its own color code, so this pen's name shows in many colors, unlike the
      // other five.
      meta.setDisplayName(color("&9V&4a&3p&ce &aP&ee&dn"));
      List<String> jlore = new ArrayList<String>();
      jlore.add(color("&7Flavor: &cJuicy"));
      meta.addEnchant(Enchantment.DURABILITY, 1, true);
      meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      meta.setLore(jlore);
      jvape.setItemMeta(meta);
      return jvape;

   

   }

   public static ItemStack bouncerV() {
       

    ItemStack bvape = new ItemStack(Material.STICK, 1);
    ItemMeta meta = bvape.getItemMeta();
    meta.setDisplayName(color("&aVape Pen"));
    List<String> blore = new ArrayList<String>();
    blore.add(color("&7Flavor: &aBouncer"));
    meta.addEnchant(Enchantment.DURABILITY, 1, true);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    meta.setLore(blore);
    bvape.setItemMeta(meta);
    return bvape;

 

 }

 public static ItemStack swiftV() {
       

    ItemStack svape = new ItemStack(Material.STICK, 1);
    ItemMeta meta = svape.getItemMeta();
    meta.setDisplayName(color("&9Vape Pen"));
    List<String> slore = new ArrayList<String>();
    slore.add(color("&7Flavor: &9Swift"));
    meta.addEnchant(Enchantment.DURABILITY, 1, true);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    meta.setLore(slore);
    svape.setItemMeta(meta);
    return svape;

 

 }

 public static ItemStack gappleV() {
       

    ItemStack gvape = new ItemStack(Material.STICK, 1);
    ItemMeta meta = gvape.getItemMeta();
    meta.setDisplayName(color("&6Vape Pen"));
    List<String> glore = new ArrayList<String>();
    glore.add(color("&7Flavor: &6Golden Apple"));
    meta.addEnchant(Enchantment.DURABILITY, 1, true);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    meta.setLore(glore);
    gvape.setItemMeta(meta);
    return gvape;

 

 }

 public static ItemStack proteinV() {
       

    ItemStack pvape = new ItemStack(Material.STICK, 1);
    ItemMeta meta = pvape.getItemMeta();
    meta.setDisplayName(color("&4Vape Pen"));
    List<String> plore = new ArrayList<String>();
    plore.add(color("&7Flavor: &4Protein"));
    meta.addEnchant(Enchantment.DURABILITY, 1, true);
    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    meta.setLore(plore);
    pvape.setItemMeta(meta);
    return pvape;

 

 }

   /**
    * Changes each '&' followed by a valid code into Minecraft's section-sign color code. For
    * example, "&7Flavor" shows as gray "Flavor", and text without codes stays the same.
    */
   private static String color(String message) {
      return ChatColor.translateAlternateColorCodes('&', message);
   }

}// end of VapeItems class
