/*
 * Bukkit plugin entry point that wires the plugin together on enable. It binds the "vape" and
 * "vapes" commands to their executors and registers six flavor listeners. It then writes the
 * default config.yml and sets up vapes.yml through a ConfigManager. On disable it rereads
 * config.yml from disk and writes it back.
 */
package me.zenrenix.vape.vapeplugin;

import me.zenrenix.vape.vapeplugin.vapes.BouncerVape;
import me.zenrenix.vape.vapeplugin.vapes.JuicyVape;
import me.zenrenix.vape.vapeplugin.vapes.MedicinalVape;
import me.zenrenix.vape.vapeplugin.vapes.ProteinVape;
import me.zenrenix.vape.vapeplugin.vapes.SwiftVape;
import me.zenrenix.vape.vapeplugin.vapes.gappleVape;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    
    private ConfigManager cfgm; 

    public void registerCommands() {
        // Both command names must be declared in plugin.yml, otherwise getCommand returns null and
        // setExecutor throws during enable.
        getCommand("vape").setExecutor(new VapeSpawn());
        getCommand("vapes").setExecutor(new VapesCommand());
    }

    @Override
    public void onEnable() {
        System.out.println("Vape Plugin Enabled.");

        registerCommands();
        registerEvents();

        // With copyDefaults on, saveDefaultConfig writes the bundled config.yml only when the data
        // folder has none, so an existing file is kept.
        this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        loadConfigManager();
    }

    @Override
    public void onDisable() {

        // reloadConfig runs first, so saveConfig writes back what was just read from disk rather
        // than any unsaved in-memory edits.
        this.reloadConfig();
        this.saveConfig();
    }

    public void registerEvents() {
        this.getServer().getPluginManager().registerEvents(new MedicinalVape(), this);
        this.getServer().getPluginManager().registerEvents(new JuicyVape(), this);
        this.getServer().getPluginManager().registerEvents(new BouncerVape(), this);
        this.getServer().getPluginManager().registerEvents(new SwiftVape(), this);
        this.getServer().getPluginManager().registerEvents(new ProteinVape(), this);
        this.getServer().getPluginManager().registerEvents(new gappleVape(), this);
    }

    public void loadConfigManager(){
        cfgm = new ConfigManager();

        // setup creates the data folder and vapes.yml if missing and loads them, so saveVapes and
        // reloadVapes always have a file and config to work on.
        cfgm.setup();
        cfgm.saveVapes();
        cfgm.reloadVapes();

    }

}
//end of Main class
