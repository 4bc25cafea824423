/* Stand-in for an inventory: numbered slots, each empty (null or air) or holding one item stack. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size) {
        this.type = type;
        items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** The first empty slot, or -1 when every slot is taken. */
    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null || items[slot].getType() == Material.AIR) {
                return slot;
            }
        }
        return -1;
    }

    /** Puts each item into the first empty slot; one that finds none is left out. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            int slot = firstEmpty();
            if (slot > -1) {
                items[slot] = item;
            }
        }
    }
}
