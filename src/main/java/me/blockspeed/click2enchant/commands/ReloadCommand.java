/*
 * Re-reads the plugin config from disk into the shared ConfigClass and then confirms success to
 * the sender; the constructor performs the reload immediately.
 */
package me.blockspeed.click2enchant.commands;

import me.blockspeed.click2enchant.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCommand
{
    private Main plugin;
    private CommandSender sender;

    public ReloadCommand(Main plugin, CommandSender sender)
    {
        this.plugin = plugin;
        this.sender = sender;
        executeCommand();
    }

    public void executeCommand()
    {
        plugin.getConfigClass().reload();
        sender.sendMessage(ChatColor.GREEN + "Reload Successful!");
    }
}
