package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, the host that loads this plug-in. It reads plugin.yml from the
 * classpath, creates the main class with plugins/<name> as its data folder, makes its commands and
 * enables it; then it takes lines like a server console (see the README), and disables the plug-in
 * on stop. What a player or the world would show is printed as one line each, without colours.
 */
public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final Set<String> denied = new HashSet<>();
    private final World world = new World("world");
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return permits(this, permission);
        }

        public void sendMessage(String message) {
            show("console", message);
        }
    };
    private JavaPlugin plugin;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new server silently replaces the static one; Bukkit.setServer refuses a second
        // server.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                server.show("console", e.toString());
            }
        }
        server.stop();
    }

    /**
     * Reads plugin.yml, creates and enables the plug-in it names.
     */
    @SuppressWarnings("unchecked")
    public void load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = description.get("name").toString();
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap())).forEach((command, settings) -> {
            Object usage = settings == null ? null : settings.get("usage");
            commands.put(command.toLowerCase(), new PluginCommand(usage == null ? "/" + command : usage.toString()));
        });
        ((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Collections.emptyMap())).forEach((permission, settings) ->
            permissionDefaults.put(permission, settings == null ? "op" : String.valueOf(settings.getOrDefault("default", "op"))));
        show("console", "Enabling " + name + " v" + description.get("version"));
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * One console line: "op NAME", "deny NAME PERMISSION", "NAME /command args", "NAME right-click",
     * "NAME left-click", "NAME hold SLOT"; any other line is a command typed at the console.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length == 2 && words[0].equals("op")) {
            operators.add(words[1].toLowerCase());
            show("console", "Made " + words[1] + " a server operator");
        } else if (words.length == 3 && words[0].equals("deny")) {
            denied.add(words[1].toLowerCase() + " " + words[2]);
            show("console", words[1] + " no longer has " + words[2]);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(player(words[0]), line.substring(line.indexOf('/') + 1));
        } else if (words.length == 2 && words[1].matches("(right|left)-click")) {
            pluginManager.callEvent(new PlayerInteractEvent(player(words[0]), words[1].startsWith("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
        } else if (words.length == 3 && words[1].equals("hold")) {
            player(words[0]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
        } else if (!words[0].isEmpty()) {
            dispatch(console, line.trim());
        }
    }

    /**
     * Runs a command line, without its slash, for the sender.
     */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            show("console", "Unhandled exception executing command '" + commandLine + "': " + e);
        }
    }

    /**
     * The online player of that name; one who is named first joins.
     */
    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            player = new Player(name, new Location(world, 0.5, 64, 0.5, 0, 0));
            players.put(name.toLowerCase(), player);
            show("console", name + " joined the game");
        }
        return player;
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * As Bukkit decides: a denied permission is refused; else a permission declared in plugin.yml
     * follows its default (true, false or op), and an undeclared one is for operators only.
     */
    public boolean permits(CommandSender sender, String permission) {
        if (denied.contains(sender.getName().toLowerCase() + " " + permission)) {
            return false;
        }
        String value = permissionDefaults.getOrDefault(permission, "op");
        // A default of "not op" gives false to everyone here; Bukkit grants it to non-operators.
        return value.equals("true") || value.equals("op") && (sender == console || operators.contains(sender.getName().toLowerCase()));
    }

    /**
     * Prints what someone would see, one line each, naming who sees it.
     */
    public void show(String who, String text) {
        for (String line : text.split("\n")) {
            System.out.println("[" + who + "] " + line.replaceAll("\u00A7.", ""));
        }
    }
}
