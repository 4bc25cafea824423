/* Stand-in for EnchantsPlus's removal of one of its enchantments from an item or a book. */
package com.gmail.revision9000.VEnchants.Utils;

import com.gmail.revision9000.VEnchants.Enchants.EnchantPlus;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class AddEnchant {
    private AddEnchant() {
    }

    public static void removeStoredEnchant(ItemStack item, EnchantPlus enchant) {
        ItemMeta meta = item.getItemMeta();
        if (meta.hasLore()) {
            List<String> lore = meta.getLore();
            lore.removeIf(line -> line.startsWith(enchant.getLorePrefix()));
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
    }
}
