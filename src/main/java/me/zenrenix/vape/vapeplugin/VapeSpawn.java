package me.zenrenix.vape.vapeplugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Permissions Needed: vape.command -> to access "vape" command
// vape.spawn -> to access "give" argument
// vape.list -> to access "list" argument
// vape.help -> to access "help" argument
// vape.reload -> to access "reload" argument

public class VapeSpawn implements CommandExecutor {

    /**
     * The plugin instance is taken when the executor is built, which registerCommands does during
     * onEnable.
     */
    Main plugin = Main.getPlugin(Main.class);

    private StringBuilder builder;
    
    /**
     * A refused command returns false, so Bukkit also shows the usage message from plugin.yml.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //command - "vape"
        //
        if (!(sender instanceof Player)) { // Checks if the sender is not a player
            System.out.println("You cannot run this command in console.");
            return false;  
        }

        // Its result is discarded, so this line has no effect on the command.
        VapeItems.medicinalV();
        Player player = (Player) sender;
        if (!player.hasPermission("vape.command")) { // Checks if the player doesn't have the permission
            player.sendMessage(color("&7No permissions. &c<vape.command>"));
            return false; 
        }

        // Checked first so that args[0] is safe to read below.
        if (args.length == 0) { // if there are no arguments (/vape)
            player.sendMessage(color("&c» &7Invalid Usage. &c/vape help"));
            return false; 
        }

        //list of arguments

        //check if arg equals "list"
        //display list of vapes
        if ((player.hasPermission("vape.list")) && (args[0].equalsIgnoreCase("list"))) { 
            player.sendMessage(color(
            "&7--------------------------------\n" +
            "&7- &cMedicinal\n" + 
            "&7- &cJuicy\n" +
            "&7- &cBouncer\n" + 
            "&7- &cSwift\n" + 
            "&7- &cProtein\n" + 
            "&7- &cGapple" + 
            "\n&7--------------------------------\n"
            ));
            return true; 
        }  
        
        //check if arg equals "help"
        //display list of cmds
        if ((player.hasPermission("vape.help")) && (args[0].equalsIgnoreCase("help"))) {
            player.sendMessage(color(
            "&cCommands:\n" + 
            "&7- &c/vape list &7List all vapes available.\n" + 
            "&7- &c/vape give <username> <flavor>\n" + 
            "&7- &c/vape reload &7Reload vape config.yml"
            ));
            return true; 
        }

        //check if arg equals "reload"
        //reloads config.yml
        if ((player.hasPermission("vape.reload")) && (args[0].equalsIgnoreCase("reload"))) {
            // Only reloads config.yml; vapes.yml is not read again here.
            plugin.reloadConfig(); 
            player.sendMessage(color("&aConfig reloaded!"));
            return true; 
        }
        
        //if any arg does not exist from previous if statements
        //display bad usage warning
        if (args.length < 3) {
            player.sendMessage(color("&c» &7Invalid Usage. &c/vape help"));
            return false; 
        }

        //obtain player

        Player target = Bukkit.getPlayer(args[1]);

        // check if the player may give vapes
        if (!player.hasPermission("vape.spawn")) { 
            player.sendMessage(color("&7 No permissions &c<vape.spawn>"));
            return false; 
        }

        if (target == null) {
            player.sendMessage(color("&cPlayer not found."));
            return false; 
        }

        // check if arg equals "give"
        // gives player vape
        if (args[0].equalsIgnoreCase("give")) {
            if (args[2].equalsIgnoreCase("medicinal")) {// check if arg equals "medicinal"
                // addItem drops any stack that does not fit into the inventory, and the success
                // message is still sent.
                target.getInventory().addItem(VapeItems.medicinalV());
                target.sendMessage(color("&c» &7You were given one &cMedicinal Vape&7."));
            } else if (args[2].equalsIgnoreCase("juicy")) {// check if arg equals "juicy"
                target.getInventory().addItem(VapeItems.juicyV());
                target.sendMessage(color("&c» &7You were given one &cJuicy Vape&7."));
            } else if (args[2].equalsIgnoreCase("bouncer")) {// check if arg equals "bouncer"
                target.getInventory().addItem(VapeItems.bouncerV());
                target.sendMessage(color("&c» &7You were given one &cBouncer Vape&7."));
            } else if (args[2].equalsIgnoreCase("swift")) {// check if arg equals "swift"
                target.getInventory().addItem(VapeItems.swiftV());
                target.sendMessage(color("&c» &7You were given one &cSwift Vape&7."));
            } else if (args[2].equalsIgnoreCase("gapple")) {// check if arg equals "gapple"
                target.getInventory().addItem(VapeItems.gappleV());
                target.sendMessage(color("&c» &7You were given one &cGolden Apple Vape&7."));
            } else if (args[2].equalsIgnoreCase("protein")) {// check if arg equals "protein"
                target.getInventory().addItem(VapeItems.proteinV());
                target.sendMessage(color("&c» &7You were given one &cProtein Vape&7."));
            } else {
                // if the flavor doesn't exist
                player.sendMessage(color("&c» &7Flavor not found. &c/vape list"));
                return false;
            }
            return true;
        }
        
        return false;
    }

    private String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
   }

}
//end of VapeSpawn class
