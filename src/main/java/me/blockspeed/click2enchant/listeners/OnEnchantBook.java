/*
 * When chance lore is enabled, tags a book enchanted at an enchanting table with rolled success
 * and failure percentages, which InstantEnchant later reads back when the book is applied.
 */
package me.blockspeed.click2enchant.listeners;

import me.blockspeed.click2enchant.Main;
import me.blockspeed.click2enchant.utils.EnchantmentUtil;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;

public class OnEnchantBook implements Listener {

	private Main plugin;

	public OnEnchantBook(Main passedPlugin) {
		plugin = passedPlugin;
	}

	@EventHandler
	public void onEnchantBook(EnchantItemEvent e) {

		if (e.getInventory().getItem(0) == null)
			return;

		if (!plugin.getConfigClass().isAddChanceToLore())
			return;

		ItemStack book = e.getInventory().getItem(0);

		// Only a plain book qualifies; addBookLore writes the lore one tick later.
		if (book.getType() == Material.BOOK) {
			EnchantmentUtil.addBookLore(plugin, book);
		}

	}
}
