/* Stand-in for an enchanted book's meta: besides its own, the enchantments it stores for an item. */
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
    private final Map<Enchantment, Integer> stored = new LinkedHashMap<>();

    /** A copy of the given meta, keeping its stored enchantments if it has any. */
    public EnchantmentStorageMeta(ItemMeta from) {
        super(from);
        if (from instanceof EnchantmentStorageMeta) {
            stored.putAll(((EnchantmentStorageMeta) from).stored);
        }
    }

    public boolean hasStoredEnchants() {
        return !stored.isEmpty();
    }

    public Map<Enchantment, Integer> getStoredEnchants() {
        return new LinkedHashMap<>(stored);
    }

    public int getStoredEnchantLevel(Enchantment enchantment) {
        return stored.getOrDefault(enchantment, 0);
    }

    /** Stores the enchantment, unless its level is over the highest and that restriction is kept. */
    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && level > enchantment.getMaxLevel()) {
            return false;
        }
        stored.put(enchantment, level);
        return true;
    }

    public boolean removeStoredEnchant(Enchantment enchantment) {
        return stored.remove(enchantment) != null;
    }

    @Override
    public String toString() {
        return super.toString() + " stored " + stored;
    }
}
