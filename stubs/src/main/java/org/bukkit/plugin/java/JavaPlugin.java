package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin: a plug-in's main class, its data folder and its config.yml,
 * with the config.yml bundled in the plug-in as defaults.
 */
public abstract class JavaPlugin {

    private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();

    private Server server;
    private File dataFolder;
    private File configFile;
    private FileConfiguration config;

    protected JavaPlugin() {
        // Any construction registers here; Bukkit's constructor throws outside its plug-in class
        // loader.
        loaded.put(getClass(), this);
    }

    /**
     * The loaded instance of that main class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Null for a class never constructed; Bukkit throws instead.
        return clazz.cast(loaded.get(clazz));
    }

    /**
     * What the server hands the plug-in before enabling it.
     */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * The command of that name declared in plugin.yml, or null.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (bundled != null) {
                config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(bundled, StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            server.show("console", "Could not read the bundled config.yml: " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            server.show("console", "Could not save config to " + configFile + ": " + e);
        }
    }

    /**
     * Writes the bundled config.yml into the data folder, unless a config.yml is there already.
     */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            server.show("console", "Could not save config.yml to " + configFile + ": " + e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
