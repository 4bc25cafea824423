package me.blockspeed.click2enchant.utils;

import com.gmail.revision9000.VEnchants.Enchants.EnchantPlus;
import com.gmail.revision9000.VEnchants.Enchants.EnchantTypes;
import com.gmail.revision9000.VEnchants.Utils.MainEnchants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.blockspeed.click2enchant.Main;
import me.blockspeed.click2enchant.MergeCostMultipliers;
import me.blockspeed.click2enchant.VanillaMaxEnchants;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

import zedly.zenchantments.Config;
import zedly.zenchantments.Zenchantments;

public final class EnchantmentUtil {

	/**
	 * Adds randomly rolled success and failure chances to the book lore on the next tick.
	 * 
	 * @param plugin
	 * @param book
	 */
	public static void addBookLore(Main plugin, final ItemStack book) {
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			@Override
			public void run() {

				// Let's check if the book already has the lore
				ItemMeta meta = null;
				List<String> lore = new ArrayList<String>();

				if (book.hasItemMeta()) {

					meta = book.getItemMeta();

					if (meta.hasLore()) {
						lore = meta.getLore();
					}
				}

				// Apply the failure success lore chance to the book
				int failure = MiscUtil.getRandomNumberFrom(plugin.getConfigClass().getMinimumFailureChance(),
						plugin.getConfigClass().getMaximumFailureChance());

				int success = 100 - failure;

				lore.add(ChatColor.valueOf(plugin.getConfigClass().getSuccessLoreColour()) + "Success: " + success
						+ "%");
				lore.add(ChatColor.valueOf(plugin.getConfigClass().getFailureLoreColour()) + "Failure: " + failure
						+ "%");

				meta.setLore(lore);

				book.setItemMeta(meta);

			}
		});

	}

	/**
	 * Checks whether the book holds at least one enchantment that can be applied to the item.
	 * 
	 * @param plugin
	 * @param enchantmentBook
	 * @param itemToEnchant
	 * @return
	 */
	public static boolean canEnchantWithBook(Main plugin, ItemStack enchantmentBook, ItemStack itemToEnchant) {

		// Vanilla enchantment books; a plain book stores none
		ItemMeta bookMeta = enchantmentBook.getItemMeta();
		Set<Enchantment> keys = bookMeta instanceof EnchantmentStorageMeta
				? ((EnchantmentStorageMeta) bookMeta).getStoredEnchants().keySet() : new HashSet<Enchantment>();
		for (Enchantment enchantment : keys) {

			if (enchantment.canEnchantItem(itemToEnchant)) {

				ItemMeta itemMeta = itemToEnchant.getItemMeta();

				Set<Enchantment> enchantsOnItem = itemMeta.getEnchants().keySet();

				boolean conflictFound = false;

				// As the item may have multiple enchantments, we loop and check first
				for (Enchantment enchantOnItem : enchantsOnItem) {
					if (enchantment.conflictsWith(enchantOnItem))
						conflictFound = true;
				}

				if (!conflictFound)
					return true;

			}
		}

		// EnchantsPlus enchantment books
		if (plugin.isEnchantPlusEnabled()) {

			Set<EnchantPlus> enchantPlus = MainEnchants.getEnchants(enchantmentBook).keySet();
			for (EnchantPlus enchantment : enchantPlus) {
				if (MainEnchants.getPossibleEnchants(itemToEnchant).contains(enchantment)) {
					return true;
				}
			}
		}

		// Zenchantments enchantment books
		if (plugin.iszEnchantmentsEnabled()) {

			Zenchantments ZEnchants = (Zenchantments) Bukkit.getPluginManager().getPlugin("Zenchantments");

			Set<String> zEnchants = ZEnchants.getEnchantments(enchantmentBook).keySet();
			for (String enchantment : zEnchants) {
				if (ZEnchants.isCompatible(enchantment, itemToEnchant)) {
					return true;
				}
			}

		}

		return false;

	}

	/**
	 * Applies the vanilla enchantments stored in the book to the item.
	 * 
	 * @param plugin
	 * @param player
	 * @param enchantmentBook
	 * @param itemToEnchant
	 * @return true if the book has no stored enchantments left
	 */
	public static boolean enchantWithBook(Main plugin, Player player, ItemStack enchantmentBook,
			ItemStack itemToEnchant) {

		// Does the player have the costs permission?
		if (player.hasPermission("click2enchant.costs")) {

			// Yes?

			// Let's enchant!
			EnchantmentStorageMeta meta = (EnchantmentStorageMeta) enchantmentBook.getItemMeta();
			Set<Enchantment> keys = meta.getStoredEnchants().keySet();
			boolean warningGiven = false;

			for (Enchantment enchantment : keys) {

				int level = meta.getStoredEnchantLevel(enchantment);
				int costs = 0;
				int playerLevel = player.getLevel();
				int maxEnchantment = VanillaMaxEnchants.valueOf(enchantment.getName()).getValue();

				// Let's check if we need to adjust our level/costs to take the item into account
				if (itemToEnchant.containsEnchantment(enchantment)) {
					costs = getEnchantmentCosts(player, enchantment.getName(),
							itemToEnchant.getEnchantmentLevel(enchantment), level);
				} else {
					costs = getEnchantmentCosts(player, enchantment.getName(), 0, level);
				}

				// Let's check if we need to adjust our level/costs to take the item into account
				if (itemToEnchant.containsEnchantment(enchantment)) {
					level = getEnchantmentLevel(player, enchantment.getName(),
							itemToEnchant.getEnchantmentLevel(enchantment), level);
				} else {
					level = getEnchantmentLevel(player, enchantment.getName(), 0, level);
				}

				// Does the player have enough levels to complete this action?
				if (playerLevel >= costs) {

					if (enchantment.canEnchantItem(itemToEnchant)) {

						// Without the unsafe permission the vanilla maximum level applies
						if (!player.hasPermission("click2enchant.unsafe")
								&& itemToEnchant.getEnchantmentLevel(enchantment) >= maxEnchantment) {
							player.sendMessage(
									ChatColor.DARK_RED + "This enchantment is already at its maximum level!");
						} else {

							if (level >= itemToEnchant.getEnchantmentLevel(enchantment)) {

								itemToEnchant.addUnsafeEnchantment(enchantment, level);
								meta.removeStoredEnchant(enchantment);
								enchantmentBook.setItemMeta(meta);

								player.setLevel(playerLevel - costs);
							} else {
								player.sendMessage(ChatColor.DARK_RED
										+ "The enchantment book does not have a high enough level to complete this action!");
							}

						}

					}

				} else {

					if (!warningGiven) {
						warningGiven = true;
						player.sendMessage(ChatColor.DARK_RED + "You need " + costs + " levels to complete this action!");
					}

				}

				// Check if the book does not have enchantments anymore.
				if (!meta.hasStoredEnchants())
					return true;

			}

			// Check if the book does not have enchantments anymore.
			if (!meta.hasStoredEnchants())
				return true;

			return false;

		} else {

			// Let's enchant!
			EnchantmentStorageMeta meta = (EnchantmentStorageMeta) enchantmentBook.getItemMeta();
			Set<Enchantment> keys = meta.getStoredEnchants().keySet();

			for (Enchantment enchantment : keys) {

				int level = meta.getStoredEnchantLevel(enchantment);
				int maxEnchantment = VanillaMaxEnchants.valueOf(enchantment.getName()).getValue();

				// Let's check if we need to adjust our level to take the item into account
				if (itemToEnchant.containsEnchantment(enchantment)) {
					level = getEnchantmentLevel(player, enchantment.getName(),
							itemToEnchant.getEnchantmentLevel(enchantment), level);
				} else {
					level = getEnchantmentLevel(player, enchantment.getName(), 0, level);
				}

				if (enchantment.canEnchantItem(itemToEnchant)) {

					// Without the unsafe permission the vanilla maximum level applies
					if (!player.hasPermission("click2enchant.unsafe")
							&& itemToEnchant.getEnchantmentLevel(enchantment) >= maxEnchantment) {
						player.sendMessage(ChatColor.DARK_RED + "This enchantment is already at its maximum level!");
					} else {

						if (level >= itemToEnchant.getEnchantmentLevel(enchantment)) {

							itemToEnchant.addUnsafeEnchantment(enchantment, level);
							meta.removeStoredEnchant(enchantment);
							enchantmentBook.setItemMeta(meta);

						} else {
							player.sendMessage(ChatColor.DARK_RED
									+ "This enchantment book is not a high enough level to complete this action!");
						}

					}

				}

				// Check if the book does not have enchantments anymore.
				if (!meta.hasStoredEnchants())
					return true;

			}

			// Check if the book does not have enchantments anymore.
			if (!meta.hasStoredEnchants())
				return true;

			return false;

		}
	}

	/**
	 * Calculates the enchantment costs based on the number of levels to be added
	 * 
	 * @param player
	 * @param enchantment
	 * @param currentEnchantLevel
	 * @param enchantLevelsToAdd
	 * @return costs
	 */
	public static int getEnchantmentCosts(Player player, String enchantment, int currentEnchantLevel,
			int enchantLevelsToAdd) {

		int costs = 0;
		int maxEnchantment = VanillaMaxEnchants.valueOf(enchantment).getValue();
		int multiplier = MergeCostMultipliers.valueOf(enchantment).getValue();

		// Item doesnt contain the enchantment, so we add full costs
		if (currentEnchantLevel == 0)
			costs = (multiplier * enchantLevelsToAdd);

		// Levels are equal, so we add costs of higher level + 1
		if (currentEnchantLevel == enchantLevelsToAdd)
			costs = (multiplier * (enchantLevelsToAdd + 1));

		// Item level is lower, so we add both levels together
		if (currentEnchantLevel < enchantLevelsToAdd)
			costs = (multiplier * (currentEnchantLevel + enchantLevelsToAdd));

		// Time to check if the costs are not higher than the vanilla max level's costs
		// unless player has max enchant overide permission
		if (costs > (multiplier * maxEnchantment) && !player.hasPermission("click2enchant.unsafe"))
			costs = (multiplier * maxEnchantment);

		// Item level is higher, and the player has overide permission, so we add both levels together
		if (currentEnchantLevel > enchantLevelsToAdd && player.hasPermission("click2enchant.unsafe"))
			costs = (multiplier * (currentEnchantLevel + enchantLevelsToAdd));

		return costs;

	}

	/**
	 * Calculates the enchantment level
	 * 
	 * @param player
	 * @param enchantment
	 * @param currentEnchantLevel
	 * @param enchantLevelsToAdd
	 * @return level
	 */
	public static int getEnchantmentLevel(Player player, String enchantment, int currentEnchantLevel,
			int enchantLevelsToAdd) {

		int level = 0;
		int maxEnchantment = VanillaMaxEnchants.valueOf(enchantment).getValue();

		// Item doesnt contain the enchantment, so we use the book level
		if (currentEnchantLevel == 0)
			level = enchantLevelsToAdd;

		// Levels are equal, so we go one level higher
		if (currentEnchantLevel == enchantLevelsToAdd)
			level = (currentEnchantLevel + 1);

		// Item level is lower, so we add both levels together
		if (currentEnchantLevel < enchantLevelsToAdd)
			level = (currentEnchantLevel + enchantLevelsToAdd);

		// Time to check if the level is not higher than vanilla max
		// unless player has max enchant overide permission
		if (level > maxEnchantment && !player.hasPermission("click2enchant.unsafe"))
			level = maxEnchantment;

		// Item level is higher, and the player has override permission, so we add both levels together
		if (currentEnchantLevel > enchantLevelsToAdd && player.hasPermission("click2enchant.unsafe"))
			level = (currentEnchantLevel + enchantLevelsToAdd);

		return level;

	}

	public static String getEnchantmentType(Main plugin, String enchantmentName) {

		// Let's check vanilla first
		if (Enchantment.getByName(enchantmentName.toUpperCase()) != null) {
			return "Vanilla";
		}

		if (plugin.isEnchantPlusEnabled()) {
			// Let's check enchantment plus
			for (EnchantPlus enchant : EnchantTypes.getAllEnchants(false)) {
				if (enchant.getName().equals(enchantmentName)) {
					return "EnchantsPlus";
				}
			}

		}

		if (plugin.iszEnchantmentsEnabled()) {
			for (String enchant : Config.get(Bukkit.getServer().getWorlds().get(0)).getEnchants().keySet()) {
				if (enchant.equals(enchantmentName)) {
					return "Zenchantments";
				}
			}
		}

		return "Unknown";

	}

	public static ItemStack addEnchantByName(CommandSender sender, String enchantmentName, int level, ItemStack item) {

		Enchantment enchant = Enchantment.getByName(enchantmentName.toUpperCase());
		EnchantmentStorageMeta meta = (EnchantmentStorageMeta) item.getItemMeta();

		if (enchant.getMaxLevel() >= level) {
			meta.addStoredEnchant(enchant, level, false);
			item.setItemMeta(meta);
			return item;
		} else {
			sender.sendMessage(ChatColor.DARK_RED + "This enchantment is incompatible with a level this high!");
		}

		return null;

	}

	public static ItemStack addEnchantPlusByName(CommandSender sender, String enchantmentName, int level,
			ItemStack item) {

		EnchantPlus enchant = null;

		for (EnchantPlus enchantment : EnchantTypes.getAllEnchants(false)) {
			if (enchantment.getName().equals(enchantmentName)) {
				enchant = enchantment;
			}
		}

		if (enchant.getMaxLevel() >= level) {
			MainEnchants.applyEnchant(item, level, enchant);
			return item;
		} else {
			sender.sendMessage(ChatColor.DARK_RED + "This enchantment is incompatible with a level this high!");
		}

		return null;

	}

}
