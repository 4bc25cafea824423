/*
 * Does the same transfer for Zenchantments, whose plugin instance is looked up by name and gives
 * enchantments as name-to-level pairs. A compatible enchantment is added to the item at the book's
 * level and removed from the book. True means the hook is off or nothing is left on the book.
 */
package me.blockspeed.click2enchant.utils.customenchanthooks;

import java.util.Map;

import me.blockspeed.click2enchant.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import zedly.zenchantments.Zenchantments;

public final class ZenchantsUtil {

    public static boolean enchant(Main plugin, Player p, ItemStack enchantmentBook, ItemStack itemToEnchant) {

        if (!plugin.iszEnchantmentsEnabled()) return true;

        Zenchantments ZEnchants = (Zenchantments) Bukkit.getPluginManager().getPlugin("Zenchantments");
        // This map holds what remains to move; the loop walks a separate result of the same call.
        Map<String, Integer> enchantments = ZEnchants.getEnchantments(enchantmentBook);
        for (Map.Entry<String, Integer> entry : ZEnchants.getEnchantments(enchantmentBook).entrySet()) {
            final String enchantment = entry.getKey();
            final int level = entry.getValue();
            if (ZEnchants.isCompatible(enchantment, itemToEnchant)) {
                ZEnchants.addEnchantment(itemToEnchant, enchantment, level);
                // Dropping the entry here lets the check below see when every enchantment has been
                // moved.
                enchantments.remove(enchantment);
                ZEnchants.removeEnchantment(enchantmentBook, enchantment);
            }
            if (enchantments.isEmpty()) return true;
        }
        // Reads the book again, so any enchantment still on it, such as one the item rejected,
        // gives false.
        if (ZEnchants.getEnchantments(enchantmentBook).isEmpty()) return true;
        return false;
    }
}
