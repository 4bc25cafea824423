/* Stand-in for Bukkit's command executor: what a plug-in sets to run its command. */
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
