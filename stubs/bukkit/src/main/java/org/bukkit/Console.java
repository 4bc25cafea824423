/*
 * The stand-in server's console: the host's part of the game, driven by lines on standard input.
 * java -jar bukkit.jar PLUGIN.jar... starts a server in the working directory with those plug-ins.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        List<File> plugins = new ArrayList<>();
        for (String arg : args) {
            plugins.add(new File(arg));
        }
        Server server = new Server(new File("."), plugins);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(server, line);
            } catch (Exception e) {
                System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    /** Handles one console line, then runs the server's next tick. */
    public static void run(Server server, String line) {
        try {
            String[] words = line.trim().split(" +");
            Player player = server.getPlayer(words.length > 1 ? words[1] : "");
            switch (words[0]) {
                case "join":
                    player = server.join(words[1]);
                    for (int i = 2; i < words.length; i++) {
                        if (words[i].equals("op")) {
                            player.setOp(true);
                        } else {
                            player.addPermission(words[i]);
                        }
                    }
                    break;
                case "give":
                    player.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
                    break;
                case "xp":
                    player.setLevel(Integer.parseInt(words[2]));
                    break;
                case "show":
                    System.out.println(player.getName() + " has level " + player.getLevel());
                    for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
                        ItemStack item = player.getInventory().getItem(slot);
                        if (item != null && item.getType() != Material.AIR) {
                            System.out.println("  slot " + slot + ": " + item);
                        }
                    }
                    break;
                case "click":
                    click(player, Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                    break;
                case "enchant":
                    enchant(player, Integer.parseInt(words[2]), Enchantment.getByName(words[3]), Integer.parseInt(words[4]));
                    break;
                default:
                    int typed = line.indexOf(": /");
                    if (typed > 0) {
                        server.dispatchCommand(server.getPlayer(line.substring(0, typed)), line.substring(typed + 3));
                    } else {
                        server.dispatchCommand(server.getConsoleSender(), line);
                    }
            }
        } finally {
            server.getScheduler().tick();
        }
    }

    /** The player picks up the item in one slot and right-clicks it onto the item in another. */
    private static void click(Player player, int cursorSlot, int slot) {
        Inventory inventory = player.getInventory();
        player.setItemOnCursor(inventory.getItem(cursorSlot));
        inventory.setItem(cursorSlot, null);
        ItemStack current = inventory.getItem(slot);
        InventoryView view = player.openInventory(new Inventory(InventoryType.CRAFTING, 5));
        boolean empty = current == null || current.getType() == Material.AIR;
        InventoryClickEvent event = new InventoryClickEvent(view, slot, ClickType.RIGHT,
                empty ? InventoryAction.PLACE_ONE : InventoryAction.SWAP_WITH_CURSOR);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            inventory.setItem(slot, player.getItemOnCursor());
            player.setItemOnCursor(current);
        }
        // A real server leaves the swapped item on the cursor. This one puts it back into the
        // inventory with addItem and clears the cursor.
        if (player.getItemOnCursor() != null) {
            inventory.addItem(player.getItemOnCursor());
            player.setItemOnCursor(null);
        }
    }

    /** The player enchants the item in a slot at an enchanting table, as the game does. */
    private static void enchant(Player player, int slot, Enchantment enchantment, int level) {
        ItemStack item = player.getInventory().getItem(slot);
        Inventory table = new Inventory(InventoryType.ENCHANTING, 2);
        table.setItem(0, item);
        EnchantItemEvent event = new EnchantItemEvent(table, Collections.singletonMap(enchantment, level));
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        // The game's table also charges levels and lapis for the enchantment; this stub charges
        // nothing.
        if (item.getType() == Material.BOOK) {
            item.setType(Material.ENCHANTED_BOOK);
            EnchantmentStorageMeta meta = (EnchantmentStorageMeta) item.getItemMeta();
            event.getEnchantsToAdd().forEach((added, addedLevel) -> meta.addStoredEnchant(added, addedLevel, true));
            item.setItemMeta(meta);
        } else {
            event.getEnchantsToAdd().forEach(item::addUnsafeEnchantment);
        }
        player.getInventory().setItem(slot, item);
    }
}
