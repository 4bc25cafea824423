/*
 * Tests /click2enchant give from the console. With a failure-chance argument the book gets success
 * and failure lore, and without one it gets none. The second test feeds a list of bad inputs, each
 * failing a different check, and reads the console's last message after each one. It then checks
 * that no refusal put a book into any inventory.
 */
package me.blockspeed.click2enchant;

import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.junit.Test;

public class GiveCommandTest extends ServerTest
{
    @Test
    public void givesABookStoringTheEnchantmentWithChanceLoreOnlyWhenAsked() throws Exception
    {
        start();
        // "durability" is in lower case and is still accepted. The two books land in slots 0 and 1
        // because each give fills the first empty slot.
        run("join Alex", "click2enchant give Alex DAMAGE_ALL 3 30", "click2enchant give Alex durability 2");

        assertEquals(Material.ENCHANTED_BOOK, slot("Alex", 0).getType());
        EnchantmentStorageMeta withChance = (EnchantmentStorageMeta) slot("Alex", 0).getItemMeta();
        assertEquals(Collections.singletonMap(Enchantment.DAMAGE_ALL, 3), withChance.getStoredEnchants());
        // The success share is 100 − 30 = 70.
        assertEquals(Arrays.asList(GREEN + "Success: 70%", RED + "Failure: 30%"), withChance.getLore());

        EnchantmentStorageMeta withoutChance = (EnchantmentStorageMeta) slot("Alex", 1).getItemMeta();
        assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 2), withoutChance.getStoredEnchants());
        assertFalse(withoutChance.hasLore());
    }

    @Test
    public void refusesWhatItChecksAndGivesNoBook() throws Exception
    {
        start();
        run("join Alex", "join Full");
        // Thirty-six plain books fill slots 0 to 35, so Full has no empty slot left for a book.
        for (int i = 0; i < 36; i++)
        {
            run("give Full BOOK");
        }
        // Each row holds the arguments and the expected message. Bob never joined; Full is full;
        // "one" is no number; 101 is above 100; NOTHING is no enchantment; 6 is above DAMAGE_ALL's
        // maximum of 5.
        String[][] refusals = {
            {"Bob DAMAGE_ALL 1", "Player not found!"},
            {"Full DAMAGE_ALL 1", "Player needs to have at least one empty inventory slot!"},
            {"Alex DAMAGE_ALL one", "Invalid level!"},
            {"Alex DAMAGE_ALL 1 101", "Failure chance must be between 0 and 100"},
            {"Alex NOTHING 1", "Unknown Enchantment!"},
            {"Alex DAMAGE_ALL 6", "This enchantment is incompatible with a level this high!"}};
        for (String[] refusal : refusals)
        {
            run("click2enchant give " + refusal[0]);
            // The arguments serve as the assertion message, so a failure names the row that broke.
            assertEquals(refusal[0], DARK_RED + refusal[1], lastConsoleMessage());
        }
        // Slot 0 is still Alex's first empty slot, so none of the refusals gave a book.
        assertEquals(0, server.getPlayer("Alex").getInventory().firstEmpty());
        assertEquals(Material.BOOK, slot("Full", 35).getType());
    }
}
