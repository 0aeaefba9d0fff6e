/*
 * Bukkit listener that reacts to a right-click while holding an item with the same material and
 * display name as the gapple vape built by VapeItems. It checks a permission and a per-player
 * cooldown, applies absorption and regeneration, plays a sound and particles, and then rolls one
 * random number against the break and poison chances from the "gapple" config section. The
 * cooldown map is the only state kept between events.
 */
package me.zenrenix.vape.vapeplugin.vapes;

import java.util.HashMap;

import me.zenrenix.vape.vapeplugin.Main;
import me.zenrenix.vape.vapeplugin.VapeItems;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class gappleVape implements Listener {
    /**
     * Maps each player to the epoch-millisecond time their cooldown ends; an expired entry is
     * removed only when that player next uses the vape.
     */
    private HashMap<Player, Long> cooldown = new HashMap<>();
    Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onRightClick(PlayerInteractEvent event){
        Player player = event.getPlayer();
        ItemStack gvape = VapeItems.gappleV();
        ItemMeta gmeta = gvape.getItemMeta();
        ItemStack item = player.getItemInHand();
        // Green-yellow particle colour as 0–1 fractions, here about 0.478, 1.0, 0.0.
        float r = 122.0F / 255.0F;
        float g = 1.0F;
        float b = 0.0F;
        Location origin = player.getEyeLocation();
        Vector direction = origin.getDirection();
        direction.multiply(4);
        origin.clone().add(direction);

        String message = plugin.getConfig().getString("gapple.message");
        String soundc = plugin.getConfig().getString("gapple.sound");
        int cooldownc = plugin.getConfig().getInt("gapple.cooldown");
        int poisonc = plugin.getConfig().getInt("gapple.chance-of-poison");
        int breakc = plugin.getConfig().getInt("gapple.break-chance");
        int effectl = plugin.getConfig().getInt("gapple.effect-level");
        int effectd = plugin.getConfig().getInt("gapple.effect-duration");

        // One roll in [0, 100) is shared by the break and poison checks, so with break-chance 20
        // and chance-of-poison 10, a roll of 12 breaks the vape without poisoning the player.
        double chance = Math.random() * 100.0D;
        if (((event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || (event.getAction().equals(Action.RIGHT_CLICK_AIR))) && (item != null)) {
            if (player.getItemInHand().getType() == gvape.getType()) {
                if (player.getItemInHand().hasItemMeta()) {
                    // The item counts as the vape only when both the material and the display name
                    // match.
                    if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(gmeta.getDisplayName())){
                        if(!player.hasPermission("vape.use.gapple")) {
                            player.sendMessage(color("&cYou do not have permission to use this vape."));
                            return;
                        }
                        if (this.cooldown.containsKey(player)) {
                            if (this.cooldown.get(player) > System.currentTimeMillis()) {
                                // Integer division truncates before rounding, so 4500 ms left is
                                // shown as 4 seconds.
                                player.sendMessage(color("&c» &7You must wait &c" + Math.round((this.cooldown.get(player) - System.currentTimeMillis()) / 1000L) + " second(s)"));
                                return;
                            }
                            this.cooldown.remove(player);
                        }
                        // Durations are in ticks and amplifier 0 is level I, so effect-level 1
                        // gives Regeneration II.
                        event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, effectd, 0));
                        event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, effectd, effectl));
                        player.sendMessage(color("&c» " +message));
                        // Sound.valueOf throws IllegalArgumentException for a name that is not a
                        // Sound constant, which ends the handler before the break, poison and
                        // cooldown steps.
                        player.getWorld().playSound(player.getLocation(), Sound.valueOf(soundc), 10.0F, 1.0F);
                        // Resets the vector scaled by 4 to unit length, so each loop pass moves
                        // origin one block forward.
                        direction.normalize();
                        for (int i = 0; i < 4; i++) {
                            Location loc = origin.add(direction);
                            loc.getWorld().spigot().playEffect(origin, Effect.SPELL, 0, 1, r, g, b, 1.0F, 15, 10);
                        }
                        if (chance < breakc) {
                            player.getInventory().removeItem(gvape);
                            player.sendMessage(color("&c» &7Your vape broke."));
                        }
                        if (chance < poisonc) {
                            event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 400, 0));
                        }
                        if(!player.hasPermission("vape.bypasscooldown")) {
                            // A cooldown of 30 stores now plus 30000 ms.
                            this.cooldown.put(player, System.currentTimeMillis() + (cooldownc * 1000));
                        }
                    }
                }
            }
        }
    }

    private String color(String message){
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
