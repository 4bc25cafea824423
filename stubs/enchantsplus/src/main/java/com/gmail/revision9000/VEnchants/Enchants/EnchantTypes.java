/* Stand-in for the list of EnchantsPlus enchantments: three here, in one list that the flag does not narrow. */
package com.gmail.revision9000.VEnchants.Enchants;

import java.util.Arrays;
import java.util.List;

public final class EnchantTypes {
    private static final List<EnchantPlus> ENCHANTS = Arrays.asList(
            new EnchantPlus("Lifesteal", 3, "weapon"),
            new EnchantPlus("Magnet", 2, "tool"),
            new EnchantPlus("Glow", 1, "armour"));

    private EnchantTypes() {
    }

    public static List<EnchantPlus> getAllEnchants(boolean filter) {
        return ENCHANTS;
    }
}
