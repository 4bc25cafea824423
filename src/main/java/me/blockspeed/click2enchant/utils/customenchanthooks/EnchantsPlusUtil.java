/*
 * Copies each enchantment stored on the book onto the target item through the EnchantsPlus API,
 * skipping any the item cannot take, and strips each copied one from the book. It returns true
 * when the hook is off or the book ends with no enchantments, false when some stay on it.
 */
package me.blockspeed.click2enchant.utils.customenchanthooks;

import com.gmail.revision9000.VEnchants.Enchants.EnchantPlus;
import com.gmail.revision9000.VEnchants.Utils.AddEnchant;
import com.gmail.revision9000.VEnchants.Utils.MainEnchants;

import java.util.Set;

import me.blockspeed.click2enchant.Main;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class EnchantsPlusUtil {

    public static boolean enchant(Main plugin, Player p, ItemStack enchantmentBook, ItemStack itemToEnchant) {

        // A disabled hook gives true, the same result as an emptied book.
        if (!plugin.isEnchantPlusEnabled()) return true;

        Set<EnchantPlus> keys = MainEnchants.getEnchants(enchantmentBook).keySet();
        for (EnchantPlus enchantment : keys) {
            final int level = MainEnchants.getEnchantmentLevel(enchantmentBook, enchantment);
            // Enchantments the item cannot take stay on the book, which leads to the false result.
            if (MainEnchants.getPossibleEnchants(itemToEnchant).contains(enchantment)) {
                MainEnchants.applyEnchant(itemToEnchant, level, enchantment);
                AddEnchant.removeStoredEnchant(enchantmentBook, enchantment);
            }
            // Stops at once when the last stored enchantment has been moved.
            if (MainEnchants.getEnchants(enchantmentBook).isEmpty()) return true;
        }
        if (MainEnchants.getEnchants(enchantmentBook).isEmpty()) return true;
        return false;
    }
}
