/*
 * Tests what the plug-in adds when a plain book is enchanted at the table through Console's
 * enchant. With chance lore turned on and both bounds at 20, the chance drawn is 20, giving 80%
 * success and 20% failure lines. With the option off and reloaded, a second book gets no lore.
 */
package me.blockspeed.click2enchant;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.junit.Test;

public class OnEnchantBookTest extends ServerTest
{
    @Test
    public void aBookEnchantedAtTheTableGetsChanceLoreOnlyWhenConfigured() throws Exception
    {
        start();
        set("Add_Chance_To_Lore", "true");
        set("Minimum_Failure_Chance", "20");
        set("Maximum_Failure_Chance", "20");
        run("click2enchant reload", "join Alex", "give Alex BOOK", "enchant Alex 0 DAMAGE_ALL 2");

        EnchantmentStorageMeta meta = (EnchantmentStorageMeta) slot("Alex", 0).getItemMeta();
        assertEquals(Collections.singletonMap(Enchantment.DAMAGE_ALL, 2), meta.getStoredEnchants());
        assertEquals(Arrays.asList(GREEN + "Success: 80%", RED + "Failure: 20%"), meta.getLore());

        set("Add_Chance_To_Lore", "false");
        // The second book goes to slot 1 because slot 0 holds the first one.
        run("click2enchant reload", "give Alex BOOK", "enchant Alex 1 DAMAGE_ALL 2");
        assertFalse(slot("Alex", 1).getItemMeta().hasLore());
    }
}
