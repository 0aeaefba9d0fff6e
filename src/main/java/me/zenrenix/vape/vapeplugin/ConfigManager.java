package me.zenrenix.vape.vapeplugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Owns the vapes.yml file and its loaded YAML; getVapes stays null until setup runs.
 */
public class ConfigManager {
  
     /**
      * Looks up the running plugin instance, so this class can only be built after Bukkit has
      * loaded Main.
      */
     private Main plugin = Main.getPlugin(Main.class);
  
      public FileConfiguration vapescfg;
      public File vapesfile;
  
      
  
       public void setup() {
    
       // The data folder must exist before vapes.yml can be created inside it.
       if(!plugin.getDataFolder().exists()){ // Checks for the plugin's data folder, if it doesn't exist, it creates it
         plugin.getDataFolder().mkdir();
       }
   
       vapesfile = new File(plugin.getDataFolder(), "vapes.yml"); // Checks data folder for vapes.yml
       if(!vapesfile.exists()){ // Checks if vapes.yml exists
         try{
           vapesfile.createNewFile(); // If not, it creates the vapes.yml file
           Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "The vapes.yml file has been created."); //console message
         } catch (IOException e){ // catches exceptions on the lines of vapesfile.createNewFile()
           Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Could not create the vapes.yml file."); // console message
         }
       }
   
       // Loads even an empty or new file, giving a config with no keys rather than null.
       vapescfg = YamlConfiguration.loadConfiguration(vapesfile);
   
       }
  
       public FileConfiguration getVapes(){
         return vapescfg;
       }  
  
       /**
        * Writes the in-memory config over vapes.yml, so edits made to the file since the last load
        * are lost.
        */
       public void saveVapes(){
         try{
           vapescfg.save(vapesfile);
           Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "The vapes.yml file has been saved."); // console message
         } catch (IOException e) { // catches exceptions on the line of vapescfg.save(vapesfile)
           Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Could not save the vapes.yml file."); // displays console message
         }
       }
  
       /**
        * Replaces the config object, so earlier getVapes results keep the old data.
        */
       public void reloadVapes(){
        vapescfg = YamlConfiguration.loadConfiguration(vapesfile);
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "The vapes.yml file has been reloaded."); // displays console message
       }
}
