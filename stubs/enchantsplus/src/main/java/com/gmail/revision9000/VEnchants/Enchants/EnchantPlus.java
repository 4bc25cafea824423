/*
 * Stand-in for one EnchantsPlus enchantment: its name, highest level and the kind of item that can
 * take it. On an item it is a lore line, its name and level in gray.
 */
package com.gmail.revision9000.VEnchants.Enchants;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class EnchantPlus {
    private final String name;
    private final int maxLevel;
    private final String kind;

    EnchantPlus(String name, int maxLevel, String kind) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean canEnchant(ItemStack item) {
        return kind.equals(item.getType().getKind());
    }

    /** The start of this enchantment's lore line, before its level. */
    public String getLorePrefix() {
        return ChatColor.GRAY + name + " ";
    }
}
