/*
 * Stand-in for an item stack: its material and its meta, which holds its enchantments and lore.
 * The meta is handed out and stored as a copy; an enchanted book's is an EnchantmentStorageMeta.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta(meta) : new ItemMeta(meta);
    }

    /** Stores a copy, of the kind of meta that the item's material has. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        meta = getItemMeta();
        return true;
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return getEnchantmentLevel(enchantment) > 0;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return getItemMeta().getEnchants().getOrDefault(enchantment, 0);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        ItemMeta itemMeta = getItemMeta();
        itemMeta.addEnchant(enchantment, level, true);
        setItemMeta(itemMeta);
    }

    @Override
    public String toString() {
        return meta == null ? type.name() : type + " " + meta;
    }
}
