/*
 * Tests the plug-in's support for two other enchantment plug-ins. Each test starts the server with
 * one of them loaded, gives a custom-enchantment book and clicks it onto a sword. Without either
 * plug-in, both names are refused as unknown.
 */
package me.blockspeed.click2enchant;

import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.GRAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class HooksTest extends ServerTest
{
    @Test
    public void enchantsPlusBooksAreGivenAndMoveOntoTheItem() throws Exception
    {
        start("enchantsplus");
        giveAndClick("Lifesteal");
    }

    @Test
    public void zenchantmentsBooksAreGivenAndMoveOntoTheItem() throws Exception
    {
        start("zenchantments");
        giveAndClick("Gust");
    }

    @Test
    public void withoutThosePlugInsTheirEnchantmentsAreUnknown() throws Exception
    {
        start();
        run("join Alex");
        for (String enchantment : new String[] {"Lifesteal", "Gust"})
        {
            run("click2enchant give Alex " + enchantment + " 1");
            assertEquals(DARK_RED + "Unknown Enchantment!", lastConsoleMessage());
        }
    }

    private void giveAndClick(String enchantment) throws Exception
    {
        set("Failure_Chance", "0");
        run("click2enchant reload", "join Alex click2enchant.enchant", "give Alex DIAMOND_SWORD",
                "click2enchant give Alex " + enchantment + " 2");
        assertEquals(Arrays.asList(GRAY + enchantment + " 2"), slot("Alex", 1).getItemMeta().getLore());

        run("click Alex 1 0");
        assertEquals(Arrays.asList(GRAY + enchantment + " 2"), slot("Alex", 0).getItemMeta().getLore());
        assertNull(slot("Alex", 1));
    }
}
