/*
 * Gives a jump boost when a player right-clicks while holding the bouncer vape. The vape is
 * recognised by matching the material and display name of the VapeItems template. After a
 * permission check and a per-player cooldown check, it applies the configured effect, sends the
 * message, plays the sound and draws particles along the player's look direction. One random roll
 * then decides both breaking and poisoning. The cooldown entry is written last, so a click refused
 * earlier leaves the map untouched.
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

public class BouncerVape implements Listener {

    /**
     * Maps each player to the epoch millisecond when their cooldown ends; players holding
     * vape.bypasscooldown never get an entry.
     */
    private HashMap<Player, Long> cooldown = new HashMap<>();

    Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onRightClick( PlayerInteractEvent event ) {
        Player                                player   = event.getPlayer();
        ItemStack                             bvape    = VapeItems.bouncerV();
        ItemMeta                              bmeta    = bvape.getItemMeta();
        ItemStack                             item     = player.getItemInHand();
        float                                 r        = 122f / 255f;
        float                                 g        = 1f;
        float                                 b        = 0f;
        Location                              origin   = player.getEyeLocation();
        Vector                                direction = origin.getDirection();
        direction.multiply(4);
        origin.clone().add(direction);
        // Settings are read from the bouncer section on every interact event, even
        // non-right-clicks, so edits to the loaded configuration apply on the next click.
        String   message  = plugin.getConfig().getString("bouncer.message");
        String   soundc   = plugin.getConfig().getString("bouncer.sound");
        int      cooldownc  = plugin.getConfig().getInt("bouncer.cooldown");
        int      poisonc    = plugin.getConfig().getInt("bouncer.chance-of-poison");
        int      breakc    = plugin.getConfig().getInt("bouncer.break-chance");
        int      effectl = plugin.getConfig().getInt("bouncer.effect-level");
        int      effectd = plugin.getConfig().getInt("bouncer.effect-duration");
        // One roll in [0, 100) is shared by the break and poison checks; a setting of 5 passes for
        // rolls 0 to 4.99, about 5 percent.
        double   chance = Math.random() * 100;

        if( event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR) ) {
            if( item != null ) {
                if( player.getItemInHand().getType() == bvape.getType() ) {
                    if( player.getItemInHand().hasItemMeta() ) {
                        // Identity is material plus display name only, so any same-material item
                        // renamed to the same name counts as this vape.
                        if( item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(bmeta.getDisplayName()) ) {
                            if( !player.hasPermission("vape.use.bouncer") ) {
                                player.sendMessage(color("&cYou do not have permission to use this vape."));
                                return;
                            } else {

                                if( cooldown.containsKey(player) ) {
                                    if( cooldown.get(player) > System.currentTimeMillis() ) {
                                        // The remaining time is integer-divided before rounding,
                                        // so it rounds down: 4999 ms left shows 4.
                                        player.sendMessage(color("&c» &7You must wait &c" + Math.round((cooldown.get(player) - System.currentTimeMillis()) / 1000)) + " second(s)");
                                        return;
                                    } else {
                                        cooldown.remove(player);
                                    }
                                }

                                // Duration is in ticks and the level is a zero-based amplifier, so
                                // an effect-level of 1 gives Jump Boost II.
                                event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, effectd, effectl));

                                player.sendMessage(color("&c» " + message));

                                player.getWorld().playSound(player.getLocation(), Sound.valueOf(soundc), 10, 1);

                                direction.normalize();
                                for( int i = 0; i < 4; i++ ) {
                                    // Location.add changes origin itself and returns it, and
                                    // direction is now one block long. Each pass therefore moves
                                    // one block further: eye at x=10 looking along +x gives
                                    // effects at x=11, 12, 13 and 14.
                                    Location loc = origin.add(direction);
                                    loc.getWorld().spigot().playEffect(origin, Effect.SPELL, 0, 1, r, g, b, 1, 15, 10);
                                }

                                if (chance < breakc){
                                    player.getInventory().removeItem(bvape);
                                    player.sendMessage(color("&c» &7Your vape broke."));
                                }

                                // Both checks use the same roll, so whenever poisonc is at least
                                // breakc, a broken vape always comes with poison.
                                if (chance < poisonc){
                                    event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 400, 0));
                                }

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
