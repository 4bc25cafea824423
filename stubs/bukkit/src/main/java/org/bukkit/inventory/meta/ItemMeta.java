/* Stand-in for an item's meta: its enchantments and its lore, each handed out as a copy. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private List<String> lore;

    /** A copy of the given meta, or an empty one for null. */
    public ItemMeta(ItemMeta from) {
        if (from != null) {
            enchants.putAll(from.enchants);
            setLore(from.lore);
        }
    }

    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    /** Adds the enchantment, unless its level is over the highest and that restriction is kept. */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && level > enchantment.getMaxLevel()) {
            return false;
        }
        enchants.put(enchantment, level);
        return true;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public String toString() {
        return "enchantments " + enchants + (hasLore() ? " lore " + lore : "");
    }
}
