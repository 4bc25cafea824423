/*
 * Tests clicking an enchanted book onto an item. Console's click puts the book from one slot on
 * the cursor and fires a right-click on another slot. The plug-in either enchants the item and
 * uses up the book, or leaves the click alone, in which case the book and the item change places.
 * The @Before method sets Failure_Chance to 0 and reloads, so results are fixed unless a test sets
 * a chance and reloads again.
 */
package me.blockspeed.click2enchant;

import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.junit.Before;
import org.junit.Test;

public class InstantEnchantTest extends ServerTest
{
    @Before
    public void startWithNoFailure() throws Exception
    {
        start();
        set("Failure_Chance", "0");
        run("click2enchant reload");
    }

    /**
     * level reads an enchantment applied to an item, and stored reads one kept in a book's storage
     * meta; both give 0 when it is absent.
     */
    private int level(ItemStack item, Enchantment enchantment)
    {
        return item.getEnchantmentLevel(enchantment);
    }

    private int stored(ItemStack book, Enchantment enchantment)
    {
        return ((EnchantmentStorageMeta) book.getItemMeta()).getStoredEnchantLevel(enchantment);
    }

    @Test
    public void aBookRightClickedOntoASwordEnchantsItAndIsUsedUp()
    {
        // The sword goes to slot 0 and the book to slot 1; "click Alex 1 0" drops the book onto
        // the sword.
        run("join Alex click2enchant.enchant", "give Alex DIAMOND_SWORD", "click2enchant give Alex DAMAGE_ALL 3",
                "click Alex 1 0");
        assertEquals(3, level(slot("Alex", 0), Enchantment.DAMAGE_ALL));
        assertNull(slot("Alex", 1));
        // The cursor is empty, so the book was consumed, not handed back.
        assertNull(server.getPlayer("Alex").getItemOnCursor());
    }

    @Test
    public void aFailureLosesTheBookAndDoesWhatTheConfigSays() throws Exception
    {
        set("Failure_Chance", "100");
        set("Delete_Item_On_Fail", "true");
        set("Close_Invent_On_Fail", "true");
        set("Failure_Commands", "['/click2enchant give %p DURABILITY 1']");
        // At 100 every click fails. The sword is deleted and the book used up, so slot 0 is free
        // for the DURABILITY book that the failure command gives, with %p replaced by Alex's name.
        run("click2enchant reload", "join Alex click2enchant.enchant", "give Alex DIAMOND_SWORD",
                "click2enchant give Alex DAMAGE_ALL 3", "click Alex 1 0");

        Player alex = server.getPlayer("Alex");
        assertEquals(Collections.singletonList(RED + "The enchantment failed!"), alex.getMessages());
        // The sword is gone and the failure command, run as an operator, gave a book in its place.
        assertEquals(1, stored(slot("Alex", 0), Enchantment.DURABILITY));
        assertNull(slot("Alex", 1));
        // The view that click opened has been closed.
        assertNull(alex.getOpenInventory());
        // Operator status is not left on after the failure command runs.
        assertFalse(alex.isOp());
    }

    @Test
    public void theFailureChanceOnTheBookWinsOverTheConfiguredOne() throws Exception
    {
        set("Add_Chance_To_Lore", "true");
        set("Minimum_Failure_Chance", "0");
        set("Maximum_Failure_Chance", "0");
        run("click2enchant reload", "join Alex click2enchant.enchant", "give Alex DIAMOND_SWORD",
                "click2enchant give Alex DAMAGE_ALL 3 100", "click Alex 1 0");

        // The configured range would never fail, but the book's lore says 100, so the click fails:
        // no enchantment, and the book is still used up.
        assertEquals(0, level(slot("Alex", 0), Enchantment.DAMAGE_ALL));
        assertNull(slot("Alex", 1));
        assertEquals(Collections.singletonList(RED + "The enchantment failed!"), messages("Alex"));
    }

    @Test
    public void mergingIntoTheSameEnchantmentGoesUpToTheMaximumUnlessUnsafe()
    {
        run("join Alex click2enchant.enchant", "give Alex DIAMOND_SWORD");
        // Each row holds the book's level and the sword's level after the click. A first 3 gives
        // 3, a second 3 raises it to 4, and 5 onto 4 gives 5, which is DAMAGE_ALL's maximum.
        int[][] merges = {{3, 3}, {3, 4}, {5, 5}};
        for (int[] merge : merges)
        {
            run("click2enchant give Alex DAMAGE_ALL " + merge[0], "click Alex 1 0");
            assertEquals(merge[1], level(slot("Alex", 0), Enchantment.DAMAGE_ALL));
        }
        // At level 5 a level-1 book is refused. The click goes on uncancelled, so the book moves
        // to slot 0 and the sword to slot 1.
        run("click2enchant give Alex DAMAGE_ALL 1", "click Alex 1 0");
        assertEquals(DARK_RED + "This enchantment is already at its maximum level!", messages("Alex").get(0));
        assertEquals(1, stored(slot("Alex", 0), Enchantment.DAMAGE_ALL));
        assertEquals(5, level(slot("Alex", 1), Enchantment.DAMAGE_ALL));

        run("join Una click2enchant.enchant click2enchant.unsafe", "give Una DIAMOND_SWORD");
        // Una holds click2enchant.unsafe, so 5 merged onto 5 gives 6, above the maximum. Each new
        // book lands in the free slot 1.
        run("click2enchant give Una DAMAGE_ALL 5", "click Una 1 0", "click2enchant give Una DAMAGE_ALL 5", "click Una 1 0");
        assertEquals(6, level(slot("Una", 0), Enchantment.DAMAGE_ALL));
    }

    @Test
    public void withCostsTheLevelsArePaidAndTooFewKeepTheBook()
    {
        run("join Alex click2enchant.enchant click2enchant.costs", "give Alex DIAMOND_SWORD", "xp Alex 2",
                "click2enchant give Alex DAMAGE_ALL 3", "click Alex 1 0");
        // With 2 levels against a cost of 3 the book is refused. The click is not cancelled, so
        // the book ends in slot 0 and the sword in slot 1.
        assertEquals(DARK_RED + "You need 3 levels to complete this action!", messages("Alex").get(0));
        assertEquals(3, stored(slot("Alex", 0), Enchantment.DAMAGE_ALL));

        run("xp Alex 30", "click Alex 0 1");
        // After the xp command sets 30 levels, the click in the other direction enchants the sword
        // and leaves 30 − 3 = 27.
        assertEquals(3, level(slot("Alex", 1), Enchantment.DAMAGE_ALL));
        assertEquals(27, server.getPlayer("Alex").getLevel());

        // THORNS I costs its multiplier, 4, not the cost of THORNS III.
        run("give Alex DIAMOND_CHESTPLATE", "click2enchant give Alex THORNS 1", "click Alex 2 0");
        // The chestplate takes the freed slot 0 and the book slot 2; the cost gives 27 − 4 = 23.
        assertEquals(1, level(slot("Alex", 0), Enchantment.THORNS));
        assertEquals(23, server.getPlayer("Alex").getLevel());
    }

    @Test
    public void aBookTheItemCannotTakeThatConflictsOrIsPlainDoesNothing()
    {
        run("join Alex click2enchant.enchant", "give Alex DIAMOND_SWORD", "click2enchant give Alex DAMAGE_ALL 3",
                "click Alex 1 0");
        // The first click put DAMAGE_ALL 3 on the sword. Then the three clicks each fail another
        // check: PROTECTION_ENVIRONMENTAL is for armour, DAMAGE_UNDEAD shares DAMAGE_ALL's
        // "damage" group, and a plain BOOK stores nothing. After each swap the sword moves one
        // slot on, from 0 to 3.
        run("click2enchant give Alex PROTECTION_ENVIRONMENTAL 1", "click Alex 1 0",
                "click2enchant give Alex DAMAGE_UNDEAD 1", "click Alex 2 1", "give Alex BOOK", "click Alex 3 2");
        // Nothing cancels any click, so each book and the sword change places.
        assertEquals(1, stored(slot("Alex", 0), Enchantment.PROTECTION_ENVIRONMENTAL));
        assertEquals(1, stored(slot("Alex", 1), Enchantment.DAMAGE_UNDEAD));
        assertEquals(Material.BOOK, slot("Alex", 2).getType());
        assertEquals(Collections.singletonMap(Enchantment.DAMAGE_ALL, 3), slot("Alex", 3).getItemMeta().getEnchants());
    }
}
