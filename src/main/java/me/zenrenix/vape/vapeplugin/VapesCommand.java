package me.zenrenix.vape.vapeplugin;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Gives the sender a configured vape whose display name matches the argument.
 */
public class VapesCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

            if (!(sender instanceof Player)){
                return false;
            }

            Player player = (Player) sender;

            // This finds the vape by the name
            Vape vape = null;

            if (args.length == 2 && args[0].equalsIgnoreCase("give")){

                // VapesManager.getVapes returns a list of vapes
                VapesManager manager = new VapesManager();
                manager.inIt();
                List<Vape> vapes = manager.getVapes();

                for (Vape vapeTemp : vapes){

                    // Compares against the colour-translated name, so the argument has to match
                    // it, section signs included.
                    if (args[1].equalsIgnoreCase(vapeTemp.getName())){
                        // the first vape whose name matches the argument is the one to give
                        vape = vapeTemp;
                        break;

                    }

                }

            }

            // An unknown name or an empty list ends the command without any message.
            if (vape == null){
                return false;
            }

            player.getInventory().addItem(vape.getItem());

            return true;
            

        
    }

}
