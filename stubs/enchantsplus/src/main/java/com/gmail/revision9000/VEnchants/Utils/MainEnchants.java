/* Stand-in for EnchantsPlus's item helpers: they read and write its enchantments on an item's lore. */
package com.gmail.revision9000.VEnchants.Utils;

import com.gmail.revision9000.VEnchants.Enchants.EnchantPlus;
import com.gmail.revision9000.VEnchants.Enchants.EnchantTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class MainEnchants {
    private MainEnchants() {
    }

    /** A new map of the item's enchantments and their levels. */
    public static Map<EnchantPlus, Integer> getEnchants(ItemStack item) {
        Map<EnchantPlus, Integer> found = new LinkedHashMap<>();
        List<String> lore = item.getItemMeta().getLore();
        for (String line : lore == null ? new ArrayList<String>() : lore) {
            for (EnchantPlus enchant : EnchantTypes.getAllEnchants(false)) {
                if (line.startsWith(enchant.getLorePrefix())) {
                    found.put(enchant, Integer.parseInt(line.substring(enchant.getLorePrefix().length())));
                }
            }
        }
        return found;
    }

    public static int getEnchantmentLevel(ItemStack item, EnchantPlus enchant) {
        return getEnchants(item).getOrDefault(enchant, 0);
    }

    /** The enchantments that the item can take. */
    public static List<EnchantPlus> getPossibleEnchants(ItemStack item) {
        List<EnchantPlus> possible = new ArrayList<>();
        for (EnchantPlus enchant : EnchantTypes.getAllEnchants(false)) {
            if (enchant.canEnchant(item)) {
                possible.add(enchant);
            }
        }
        return possible;
    }

    /** Puts the enchantment on the item at that level, in place of any level it had. */
    public static void applyEnchant(ItemStack item, int level, EnchantPlus enchant) {
        AddEnchant.removeStoredEnchant(item, enchant);
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
        lore.add(enchant.getLorePrefix() + level);
        meta.setLore(lore);
        item.setItemMeta(meta);
    }
}
