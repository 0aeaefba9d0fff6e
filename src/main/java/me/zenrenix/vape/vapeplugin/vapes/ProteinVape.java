/*
 * Grants strength and resistance to a player with vape.use.protein who right-clicks while holding
 * the protein vape. The vape is recognised by matching the material and display name of the
 * VapeItems protein template. Settings are read from the protein config section on every interact
 * event. The per-player cooldown map is consulted before any effect and updated only at the end,
 * unless the player holds vape.bypasscooldown. A single random roll decides both whether the vape
 * is removed and whether poison is applied.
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

public class ProteinVape implements Listener {

    /**
     * Player to cooldown-expiry time in epoch milliseconds; expired entries are removed when that
     * player next uses the vape.
     */
    private HashMap<Player, Long> cooldown = new HashMap<>();

    Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onRightClick( PlayerInteractEvent event ) {
        Player                                player   = event.getPlayer();
        ItemStack                             pvape    = VapeItems.proteinV();
        ItemMeta                              pmeta    = pvape.getItemMeta();
        ItemStack                             item     = player.getItemInHand();
        float                                 r        = 122f / 255f;
        float                                 g        = 1f;
        float                                 b        = 0f;
        Location                              origin   = player.getEyeLocation();
        Vector                                direction = origin.getDirection();
        direction.multiply(4);
        origin.clone().add(direction);
        // Read before the click type is known, so every interact event performs these
        // configuration lookups.
        String   message  = plugin.getConfig().getString("protein.message");
        String   soundc   = plugin.getConfig().getString("protein.sound");
        int      cooldownc  = plugin.getConfig().getInt("protein.cooldown");
        int      poisonc    = plugin.getConfig().getInt("protein.chance-of-poison");
        int      breakc    = plugin.getConfig().getInt("protein.break-chance");
        int      effectl = plugin.getConfig().getInt("protein.effect-level");
        int      effectd = plugin.getConfig().getInt("protein.effect-duration");
        double   chance = Math.random() * 100;

        if( event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR) ) {
            if( item != null ) {
                if( player.getItemInHand().getType() == pvape.getType() ) {
                    if( player.getItemInHand().hasItemMeta() ) {
                        if( item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(pmeta.getDisplayName()) ) {
                            // Refused players get only a message; no effects are applied and no
                            // cooldown is recorded.
                            if( !player.hasPermission("vape.use.protein") ) {
                                player.sendMessage(color("&cYou do not have permission to use this vape."));
                                return;
                            } else {

                                if( cooldown.containsKey(player) ) {
                                    if( cooldown.get(player) > System.currentTimeMillis() ) {
                                        // Shows whole seconds, rounded down by integer division:
                                        // 1999 ms remaining shows 1.
                                        player.sendMessage(color("&c» &7You must wait &c" + Math.round((cooldown.get(player) - System.currentTimeMillis()) / 1000)) + " second(s)");
                                        return;
                                    } else {
                                        cooldown.remove(player);
                                    }
                                }

                                // Both effects use the same ticks and zero-based level, so
                                // effect-level 1 gives Strength II and Resistance II.
                                event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, effectd, effectl));

                                event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, effectd, effectl));

                                player.sendMessage(color("&c» " + message));

                                player.getWorld().playSound(player.getLocation(), Sound.valueOf(soundc), 10, 1);

                                // Sets the step to one block; the loop below adds it to origin
                                // four times.
                                direction.normalize();
                                for( int i = 0; i < 4; i++ ) {
                                    // Location.add mutates origin and returns it, so loc and
                                    // origin are the same object each pass.
                                    Location loc = origin.add(direction);
                                    loc.getWorld().spigot().playEffect(origin, Effect.SPELL, 0, 1, r, g, b, 1, 15, 10);
                                }

                                if (chance < breakc){
                                    player.getInventory().removeItem(pvape);
                                    player.sendMessage(color("&c» &7Your vape broke."));
                                }

                                // With breakc 5 and poisonc 15, a roll of 3 both breaks and
                                // poisons, while a roll of 10 only poisons.
                                if (chance < poisonc){
                                    event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 400, 0));
                                }

                                // Bypass holders never get an entry, so they can use the vape on
                                // every click.
                                if( !player.hasPermission("vape.bypasscooldown") ) {
                                    cooldown.put(player, System.currentTimeMillis() + (cooldownc * 1000));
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
