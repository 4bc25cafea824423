package me.blockspeed.click2enchant.listeners;

import java.util.List;

import me.blockspeed.click2enchant.Main;
import me.blockspeed.click2enchant.utils.EnchantmentUtil;
import me.blockspeed.click2enchant.utils.MiscUtil;
import me.blockspeed.click2enchant.utils.customenchanthooks.EnchantsPlusUtil;
import me.blockspeed.click2enchant.utils.customenchanthooks.ZenchantsUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InstantEnchant implements Listener {

	private Main plugin;

	public InstantEnchant(Main passedPlugin) {
		plugin = passedPlugin;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {

		Player player = (Player) e.getWhoClicked();
		Inventory inventory = e.getView().getBottomInventory();
		ItemStack itemOnCursor = e.getCursor();
		ItemStack itemInteractedWith = e.getCurrentItem();

		// If player does not have permission we abort now
		if (!player.hasPermission("click2enchant.enchant"))
			return;

		if (!e.getAction().equals(InventoryAction.SWAP_WITH_CURSOR))
			return;

		if (!e.getClick().isRightClick())
			return;

		if (!inventory.getType().equals(InventoryType.PLAYER)
				&& !e.getInventory().getType().equals(InventoryType.CRAFTING))
			return;

		if (itemOnCursor.getType() != Material.ENCHANTED_BOOK && itemOnCursor.getType() != Material.BOOK)
			return;

		if (!EnchantmentUtil.canEnchantWithBook(plugin, itemOnCursor, itemInteractedWith))
			return;

		if (plugin.getConfigClass().isAddChanceToLore()) {

			int randomNumber = MiscUtil.getRandomNumberFrom(1, 100);

			// Calculate the success/fail probability per book and apply
			// accordingly
			if (itemOnCursor.hasItemMeta() && itemOnCursor.getItemMeta().hasLore()) {

				List<String> lore = itemOnCursor.getItemMeta().getLore();
				int randomChance = 0;

				// Let's scan the book lore
				for (String string : lore) {

					if (string.contains(
							ChatColor.valueOf(plugin.getConfigClass().getFailureLoreColour()) + "Failure:")) {

						string = string.substring(string.indexOf(" ") + 1, string.indexOf("%"));

						randomChance = Integer.parseInt(string);

						if (randomNumber > randomChance) {

							if (enchantWithBook(player, itemOnCursor, itemInteractedWith)) {

								for (String commandString : plugin.getConfigClass().getSuccessCommands()) {
									executeCommandAsPlayer(commandString, player);
								}

								e.setCancelled(true);
								player.setItemOnCursor(null);
							}

						} else {

							e.setCancelled(true);
							player.setItemOnCursor(null);

							if (!plugin.getConfigClass().getFailureMessage().equals("none")) {
								String message = plugin.getConfigClass().getFailureMessage();
								player.sendMessage(MiscUtil.colour(message));
							}

							// Should we delete the item?
							if (plugin.getConfigClass().isDeleteItemOnFail()) {

								// Remove the item from inventory
								removeItemFromSlot(player, e.getSlot());

							}

							for (String commandString : plugin.getConfigClass().getFailureCommands()) {
								executeCommandAsPlayer(commandString, player);
							}

							if (plugin.getConfigClass().isCloseInvent()) {
								// Close the inventory
								player.closeInventory();
							}

						}

						// Stop here since we found the failure value
						return;

					}

				}

			}

			int failure = MiscUtil.getRandomNumberFrom(plugin.getConfigClass().getMinimumFailureChance(),
					plugin.getConfigClass().getMaximumFailureChance());

			// The player succeeded!
			if (randomNumber > failure) {

				if (enchantWithBook(player, itemOnCursor, itemInteractedWith)) {

					for (String commandString : plugin.getConfigClass().getSuccessCommands()) {
						executeCommandAsPlayer(commandString, player);
					}

					e.setCancelled(true);
					player.setItemOnCursor(null);
				}

			} else {

				e.setCancelled(true);
				player.setItemOnCursor(null);

				if (!plugin.getConfigClass().getFailureMessage().equals("none")) {
					String message = plugin.getConfigClass().getFailureMessage();
					player.sendMessage(MiscUtil.colour(message));
				}

				// Should we delete the item?
				if (plugin.getConfigClass().isDeleteItemOnFail()) {

					// Remove the item from inventory
					removeItemFromSlot(player, e.getSlot());

				}

				for (String commandString : plugin.getConfigClass().getFailureCommands()) {
					executeCommandAsPlayer(commandString, player);
				}

				if (plugin.getConfigClass().isCloseInvent()) {
					// Close the inventory
					player.closeInventory();
				}

			}

			return;

		}

		else {

			// Set a random number between 1 and 100 for success/fail probability
			int randomNumber = MiscUtil.getRandomNumberFrom(1, 100);
			int randomChance = plugin.getConfigClass().getFailureChance();

			// Did the roll beat the configured failure chance?
			if (randomNumber > randomChance) {

				// Let's apply the enchantment!
				if (enchantWithBook(player, itemOnCursor, itemInteractedWith)) {

					for (String commandString : plugin.getConfigClass().getSuccessCommands()) {
						executeCommandAsPlayer(commandString, player);
					}

					e.setCancelled(true);
					player.setItemOnCursor(null);

				}

			} else {

				e.setCancelled(true);
				player.setItemOnCursor(null);

				if (!plugin.getConfigClass().getFailureMessage().equals("none")) {
					String message = plugin.getConfigClass().getFailureMessage();
					player.sendMessage(MiscUtil.colour(message));
				}

				// Should we delete the item?
				if (plugin.getConfigClass().isDeleteItemOnFail()) {

					// Remove the item from inventory
					removeItemFromSlot(player, e.getSlot());

				}

				for (String commandString : plugin.getConfigClass().getFailureCommands()) {
					executeCommandAsPlayer(commandString, player);
				}

				if (plugin.getConfigClass().isCloseInvent()) {
					// Close the inventory
					player.closeInventory();
				}

			}

		}

	}

	private void removeItemFromSlot(Player player, int slot) {
		player.getInventory().setItem(slot, new ItemStack(Material.AIR));
	}

	/**
	 * Applies the enchantment desired via the book. Takes children enchantment plugins into account.
	 * 
	 * @param player
	 * @param itemOnCursor
	 * @param itemInteractedWith
	 * @return true if every enchantment plugin applied the book
	 */
	private boolean enchantWithBook(Player player, ItemStack itemOnCursor, ItemStack itemInteractedWith) {

		// Check if the enchantment was applied properly
		if (EnchantmentUtil.enchantWithBook(plugin, player, itemOnCursor, itemInteractedWith)
				&& EnchantsPlusUtil.enchant(plugin, player, itemOnCursor, itemInteractedWith)
				&& ZenchantsUtil.enchant(plugin, player, itemOnCursor, itemInteractedWith))
			return true;

		return false;

	}

	private void executeCommandAsPlayer(String commandString, Player player) {

		if (commandString.equalsIgnoreCase(""))
			return;

		commandString = commandString.replace("/", "");
		commandString = commandString.replace("%p", player.getName());

		// Player is already OP, so we don't need to op/deop him!
		if (player.isOp()) {
			Bukkit.getServer().dispatchCommand(player, commandString);
		} else {
			try {
				player.setOp(true);
				Bukkit.getServer().dispatchCommand(player, commandString);
			} catch (Exception e1) {
				e1.printStackTrace();
			} finally {
				player.setOp(false);
			}
		}

	}

}
