/*
 * Grants regeneration to a player with vape.use.medicinal who right-clicks while holding the
 * medicinal vape. The vape is matched against the VapeItems template by material and display name.
 * It follows the same sequence as the other vape listeners: permission, cooldown, effect, message,
 * sound, particles, break and poison rolls, then a new cooldown. Its settings come from the
 * medicinal section. Here the sound call is wrapped, so an unknown sound name only logs to the
 * console and the remaining steps still run.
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

public class MedicinalVape implements Listener {

    /**
     * Holds each player's cooldown end time in epoch milliseconds; an entry exists only while a
     * cooldown may still be running.
     */
    private HashMap<Player, Long> cooldown = new HashMap<>();

    Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onRightClick( PlayerInteractEvent event ) {
        Player                                player   = event.getPlayer();
        ItemStack                             mvape    = VapeItems.medicinalV();
        ItemMeta                              mmeta    = mvape.getItemMeta();
        ItemStack                             item     = player.getItemInHand();
        Location                              origin   = player.getEyeLocation();
        Vector                                direction = origin.getDirection();
        direction.multiply(4);
        origin.clone().add(direction);

        // Colour components in the 0 to 1 range; 122/255 is about 0.478.
        float r     = 122f / 255f;
        float g     = 1f;
        float b     = 0f;

        int    cooldownt = plugin.getConfig().getInt("medicinal.cooldown");
        String soundc  = plugin.getConfig().getString("medicinal.sound");
        int    poisonc  = plugin.getConfig().getInt("medicinal.chance-of-poison");
        int    breakc  = plugin.getConfig().getInt("medicinal.break-chance");
        String message = plugin.getConfig().getString("medicinal.message");
        int effectl = plugin.getConfig().getInt("medicinal.effect-level");
        int effectd = plugin.getConfig().getInt("medicinal.effect-duration");
        // A roll in [0, 100); a break-chance of 10 means rolls below 10 break the vape, about one
        // use in ten.
        double   chance  = Math.random() * 100;

        if( event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR) ) {
            if( item != null ) {
                if( player.getItemInHand().getType() == mvape.getType() ) {
                    if( player.getItemInHand().hasItemMeta() ) {
                        // Matching is by material and display name only, not by lore or other item
                        // data.
                        if( item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(mmeta.getDisplayName()) ) {
                            if( !player.hasPermission("vape.use.medicinal") ) {
                                player.sendMessage(color("&cYou do not have permission to use this vape."));
                                return;
                            } else {
                                if( cooldown.containsKey(player) ) {
                                    if( cooldown.get(player) > System.currentTimeMillis() ) {
                                        // Whole seconds left are integer-divided before rounding:
                                        // 2500 ms remaining displays 2.
                                        player.sendMessage(color("&c» &7You must wait &c" + Math.round((cooldown.get(player) - System.currentTimeMillis()) / 1000)) + " second(s)");
                                        return;
                                    } else {
                                        cooldown.remove(player);
                                    }
                                }

                                // A zero-based amplifier: an effect-level of 0 is Regeneration I,
                                // lasting effect-duration ticks.
                                event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, effectd, effectl));

                                player.sendMessage(color("&c» " + message));

                                try {
                                    player.getWorld().playSound(player.getLocation(), Sound.valueOf(soundc), 10, 1);
                                } catch( Exception e ) {
                                    plugin.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Sound for medicinal vape doesn't exist!");
                                }

                                direction.normalize();
                                for( int i = 0; i < 4; i++ ) {
                                    // origin.add moves origin itself by one normalised step per
                                    // pass, so effects appear 1, 2, 3 and 4 blocks along the look
                                    // direction.
                                    Location loc = origin.add(direction);
                                    loc.getWorld().spigot().playEffect(origin, Effect.SPELL, 0, 1, r, g, b, 1, 15, 10);
                                }

                                if (chance < breakc){
                                    player.getInventory().removeItem(mvape);
                                    player.sendMessage(color("&c» &7Your vape broke."));
                                }

                                // Shares the roll used for breaking, so with poisonc 20 and breakc
                                // 10, every break also poisons.
                                if (chance < poisonc){
                                    event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 400, 0));
                                }

                                if( !player.hasPermission("vape.bypasscooldown") ) {
                                    // The cooldown is in seconds; 5 sets the expiry to now plus
                                    // 5000 ms.
                                    cooldown.put(player, System.currentTimeMillis() + (cooldownt * 1000));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private String color( String message ) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
