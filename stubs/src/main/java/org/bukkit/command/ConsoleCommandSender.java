package org.bukkit.command;

/**
 * Stand-in for Bukkit's server console as a command sender.
 */
public interface ConsoleCommandSender extends CommandSender {
}
