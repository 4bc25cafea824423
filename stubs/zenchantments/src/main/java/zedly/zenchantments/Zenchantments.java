/*
 * Stand-in for the Zenchantments plug-in: its enchantments live on an item's lore, as a line with
 * the name and level in gray, and these calls read, add and remove them.
 */
package zedly.zenchantments;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Zenchantments extends JavaPlugin {

    private Map<String, CustomEnchantment> enchants() {
        return Config.get(getServer().getWorlds().get(0)).getEnchants();
    }

    /** A new map of the item's enchantments, by name, and their levels. */
    public Map<String, Integer> getEnchantments(ItemStack item) {
        Map<String, Integer> found = new LinkedHashMap<>();
        ItemMeta meta = item.getItemMeta();
        for (String line : meta.hasLore() ? meta.getLore() : new ArrayList<String>()) {
            int space = line.lastIndexOf(' ');
            if (space > 2 && line.startsWith(ChatColor.GRAY.toString()) && enchants().containsKey(line.substring(2, space))) {
                found.put(line.substring(2, space), Integer.parseInt(line.substring(space + 1)));
            }
        }
        return found;
    }

    public boolean isCompatible(String enchantment, ItemStack item) {
        return enchants().containsKey(enchantment) && enchants().get(enchantment).getKind().equals(item.getType().getKind());
    }

    /** Puts the enchantment on the item in place of any level it had; an unknown one or a level out of range adds nothing. */
    public void addEnchantment(ItemStack item, String enchantment, int level) {
        CustomEnchantment enchant = enchants().get(enchantment);
        if (enchant == null || level < 1 || level > enchant.getMaxLevel()) {
            return;
        }
        removeEnchantment(item, enchantment);
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
        lore.add(ChatColor.GRAY + enchantment + " " + level);
        meta.setLore(lore);
        item.setItemMeta(meta);
    }

    public void removeEnchantment(ItemStack item, String enchantment) {
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.getLore();
        if (lore != null && lore.remove(ChatColor.GRAY + enchantment + " " + getEnchantments(item).get(enchantment))) {
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
    }
}
