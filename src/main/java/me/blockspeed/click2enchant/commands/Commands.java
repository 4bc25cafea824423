/*
 * Dispatches the click2enchant command: the first argument chooses reload or give, each guarded by
 * its own permission, and anything else prints a usage list. Subcommand matching ignores case, and
 * the actual work goes to ReloadCommand or GiveCommand, whose constructors run it at once.
 */
package me.blockspeed.click2enchant.commands;

import me.blockspeed.click2enchant.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor
{
    private Main plugin;

    public Commands(Main plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        if (args.length > 0)
        {
            if (args[0].equalsIgnoreCase("reload"))
            {
                if (!sender.hasPermission("click2enchant.reload"))
                {
                    sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this!");
                }
                else
                {
                    new ReloadCommand(plugin, sender);
                }
            }
            else if (args[0].equalsIgnoreCase("give"))
            {
                if (sender.hasPermission("click2enchant.give"))
                {
                    // Give takes player, enchantment and level plus an optional failure chance, so
                    // only four or five arguments, counting the subcommand itself, are accepted.
                    if (args.length != 4 && args.length != 5)
                    {
                        sendUsageMessage(sender);
                    }
                    else
                    {
                        // Without a fifth argument the failure chance is passed as "-1", which
                        // GiveCommand reads as no chance lore; for example "give Steve DAMAGE_ALL
                        // 5" has four arguments and gets "-1".
                        new GiveCommand(plugin, sender, args[1], args[2], args[3], args.length == 5 ? args[4] : "-1");
                    }
                }
                else
                {
                    sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this!");
                }
            }
            else
            {
                sendUsageMessage(sender);
            }
        }
        else
        {
            sendUsageMessage(sender);
            // Only the no-argument case returns false, which makes Bukkit also print the usage
            // text from the command's plugin definition; every other path, including unknown
            // subcommands, reports the command as handled.
            return false;
        }
        return true;
    }

    /**
     * The header line is always sent, but each usage line appears only if the sender holds the
     * matching permission.
     */
    private void sendUsageMessage(CommandSender sender)
    {
        sender.sendMessage(ChatColor.DARK_RED + "Click2Enchant Commands:");
        if (sender.hasPermission("click2enchant.give"))
        {
            sender.sendMessage(ChatColor.RED + "/click2enchant give <player> <enchantment name> <level>");
            sender.sendMessage(ChatColor.RED + "/click2enchant give <player> <enchantment name> <level> <failure chance>");
        }
        if (sender.hasPermission("click2enchant.reload"))
        {
            sender.sendMessage(ChatColor.RED + "/click2enchant reload");
        }
    }
}
