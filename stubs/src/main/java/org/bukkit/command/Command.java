package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: what an executor is handed as the command it runs.
 */
public abstract class Command {
}
