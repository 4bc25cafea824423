/* Stand-in for Zenchantments' per-world settings: the enchantments it offers in that world, by name. */
package zedly.zenchantments;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.World;

public class Config {
    private static final Map<World, Config> CONFIGS = new HashMap<>();
    private final Map<String, CustomEnchantment> enchants = new LinkedHashMap<>();

    private Config() {
        enchants.put("Gust", new CustomEnchantment(3, "weapon"));
        enchants.put("Lumber", new CustomEnchantment(1, "tool"));
        enchants.put("Spring", new CustomEnchantment(2, "armour"));
    }

    public static Config get(World world) {
        return CONFIGS.computeIfAbsent(world, w -> new Config());
    }

    public Map<String, CustomEnchantment> getEnchants() {
        return enchants;
    }
}
