/* Stand-in for the event of enchanting the item in an enchanting table's slot 0. */
package org.bukkit.event.enchantment;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Unlike Bukkit's event, this one carries no enchanter, item or level cost.
 */
public class EnchantItemEvent extends Event {
    private final Inventory inventory;
    private final Map<Enchantment, Integer> enchantsToAdd;

    public EnchantItemEvent(Inventory inventory, Map<Enchantment, Integer> enchantsToAdd) {
        this.inventory = inventory;
        this.enchantsToAdd = new HashMap<>(enchantsToAdd);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Map<Enchantment, Integer> getEnchantsToAdd() {
        return enchantsToAdd;
    }
}
