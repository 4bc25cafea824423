/* Stand-in for the kinds of inventory the host opens. */
package org.bukkit.event.inventory;

public enum InventoryType {
    PLAYER, CRAFTING, ENCHANTING
}
