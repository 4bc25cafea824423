/* Stand-in for what a right click with an item on the cursor does: place one, or swap with the slot's item. */
package org.bukkit.event.inventory;

public enum InventoryAction {
    PLACE_ONE, SWAP_WITH_CURSOR
}
