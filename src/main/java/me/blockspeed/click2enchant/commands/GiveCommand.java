/*
 * Builds an enchanted book for a named online player and puts it in their inventory, rejecting the
 * request with a message when the player is missing, has no empty slot, gives a non-numeric level
 * or a failure chance above 100. EnchantmentUtil decides which enchantment source the name belongs
 * to, and the matching branch applies the enchantment; Zenchantments are added through that
 * plugin's own API. When a failure chance is given, success and failure percentages are appended
 * to the book's lore in colours taken from the config.
 */
package me.blockspeed.click2enchant.commands;

import java.util.ArrayList;
import java.util.List;

import me.blockspeed.click2enchant.Main;
import me.blockspeed.click2enchant.utils.EnchantmentUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import zedly.zenchantments.Zenchantments;

public class GiveCommand
{
    private Main plugin;
    private CommandSender sender;
    private int failureChanceInt;

    /**
     * The constructor does all the work: it parses the failure chance and runs the command, so
     * creating the object is the whole invocation.
     */
    public GiveCommand(Main plugin, CommandSender sender, String player, String enchantmentName, String level, String failureChance)
    {
        this.plugin = plugin;
        this.sender = sender;
        failureChanceInt = Integer.parseInt(failureChance);
        executeCommand(player, enchantmentName, level, failureChanceInt);
    }

    public void executeCommand(String playerString, String enchantmentNameString, String levelString, int failureChance)
    {
        Player player = null;
        boolean playerFound = false;

        // The name match is exact and case-sensitive; the loop only confirms presence before
        // Bukkit.getPlayer fetches the player object.
        for (Player players : Bukkit.getOnlinePlayers())
        {
            if (players.getName().equals(playerString))
            {
                playerFound = true;
            }
        }

        if (playerFound)
        {
            player = Bukkit.getPlayer(playerString);
        }
        else
        {
            sender.sendMessage(ChatColor.DARK_RED + "Player not found!");
            return;
        }

        // firstEmpty returns -1 when every slot is full, so the book is built only when at least
        // one slot is free and addItem has room for it.
        if (player.getInventory().firstEmpty() != -1)
        {
            String enchantType = EnchantmentUtil.getEnchantmentType(plugin, enchantmentNameString);
            ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);

            int level = 0;

            try
            {
                level = Integer.parseInt(levelString);
            }
            catch (Exception e)
            {
                sender.sendMessage(ChatColor.DARK_RED + "Invalid level!");
                return;
            }

            // Only the upper bound is checked here, which lets the default -1 through so that it
            // can mean no lore.
            if (failureChance > 100)
            {
                sender.sendMessage(ChatColor.DARK_RED + "Failure chance must be between 0 and 100");
                return;
            }

            // The type string comes from EnchantmentUtil; a value matching none of these four
            // branches gives nothing and sends no message.
            if (enchantType.equals("Unknown"))
            {
                sender.sendMessage(ChatColor.DARK_RED + "Unknown Enchantment!");
            }
            else if (enchantType.equals("Vanilla"))
            {
                // The book is handed over only when the utility returns a non-null result.
                if (EnchantmentUtil.addEnchantByName(sender, enchantmentNameString, level, item) != null)
                {
                    addFailureChanceLore(item, failureChance);
                    player.getInventory().addItem(item);
                }
            }
            else if (enchantType.equals("EnchantsPlus"))
            {
                if (EnchantmentUtil.addEnchantPlusByName(sender, enchantmentNameString, level, item) != null)
                {
                    addFailureChanceLore(item, failureChance);
                    player.getInventory().addItem(item);
                }
            }
            else if (enchantType.equals("Zenchantments"))
            {
                // Fetches the running Zenchantments plugin instance by name and lets it apply the
                // enchantment to the book.
                Zenchantments ZEnchants = (Zenchantments) Bukkit.getPluginManager().getPlugin("Zenchantments");
                ZEnchants.addEnchantment(item, enchantmentNameString, level);
                addFailureChanceLore(item, failureChance);
                player.getInventory().addItem(item);
            }
        }
        else
        {
            sender.sendMessage(ChatColor.DARK_RED + "Player needs to have at least one empty inventory slot!");
        }
    }

    /**
     * Skips entirely for any chance below 0, so the -1 default leaves the book unchanged. Existing
     * lore is kept and two lines are appended; with a chance of 30 they read Success: 70% and
     * Failure: 30%.
     */
    private void addFailureChanceLore(ItemStack book, int failureChance)
    {
        if (failureChance > -1)
        {
            ItemMeta meta = null;
            List<String> lore = new ArrayList<>();

            if (book.hasItemMeta())
            {
                meta = book.getItemMeta();

                if (meta.hasLore())
                    lore = meta.getLore();
            }

            int success = 100 - failureChance;

            // ChatColor.valueOf needs the configured colour to be an exact ChatColor constant name
            // such as GREEN, otherwise it throws IllegalArgumentException.
            lore.add(ChatColor.valueOf(plugin.getConfigClass().getSuccessLoreColour()) + "Success: " + success + "%");
            lore.add(ChatColor.valueOf(plugin.getConfigClass().getFailureLoreColour()) + "Failure: " + failureChance + "%");

            meta.setLore(lore);
            book.setItemMeta(meta);
        }
    }
}
