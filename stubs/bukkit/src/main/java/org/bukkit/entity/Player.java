/*
 * Stand-in for a player on the stand-in server: permissions (an operator has all), experience
 * level, a 36-slot inventory, the item on the cursor and the inventory view open, if any.
 */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36);
    private boolean op;
    private int level;
    private ItemStack cursor;
    private InventoryView openInventory;

    public Player(String name) {
        super(name);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    /** Opens a view with the given inventory on top and the player's own below it. */
    public InventoryView openInventory(Inventory top) {
        openInventory = new InventoryView(this, top, inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /** Closes the open view; what is on the cursor goes back into the inventory. */
    public void closeInventory() {
        if (cursor != null) {
            inventory.addItem(cursor);
            cursor = null;
        }
        openInventory = null;
        System.out.println("[" + getName() + "] (inventory closed)");
    }
}
