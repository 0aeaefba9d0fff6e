package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command declared in plugin.yml, and its executor.
 */
public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /**
     * Runs the executor; when it returns false, the sender is shown the usage, as a server does.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit first checks the command's permission; this stub does not.
        boolean success = executor != null && executor.onCommand(sender, this, label, args);
        if (!success && !usage.isEmpty()) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }
}
