/*
 * Stand-in for Bukkit's enchantments: the 27 of the game's that the plug-in knows, each with its
 * highest level, the kind of item it is for ("any" for every kind) and the group of enchantments
 * that exclude each other.
 */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public final class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4, "armour", "protection");
    public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE", 4, "armour", "protection");
    public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL", 4, "armour", "protection");
    public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS", 4, "armour", "protection");
    public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE", 4, "armour", "protection");
    public static final Enchantment OXYGEN = new Enchantment("OXYGEN", 3, "armour", null);
    public static final Enchantment WATER_WORKER = new Enchantment("WATER_WORKER", 1, "armour", null);
    public static final Enchantment THORNS = new Enchantment("THORNS", 3, "armour", null);
    public static final Enchantment DEPTH_STRIDER = new Enchantment("DEPTH_STRIDER", 3, "armour", "water");
    public static final Enchantment FROST_WALKER = new Enchantment("FROST_WALKER", 2, "armour", "water");
    public static final Enchantment MENDING = new Enchantment("MENDING", 1, "any", null);
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5, "weapon", "damage");
    public static final Enchantment DAMAGE_UNDEAD = new Enchantment("DAMAGE_UNDEAD", 5, "weapon", "damage");
    public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment("DAMAGE_ARTHROPODS", 5, "weapon", "damage");
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2, "weapon", null);
    public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2, "weapon", null);
    public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS", 3, "weapon", null);
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5, "tool", null);
    public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH", 1, "tool", "drops");
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3, "tool", "drops");
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5, "bow", null);
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2, "bow", null);
    public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", 1, "bow", null);
    public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1, "bow", null);
    public static final Enchantment LUCK = new Enchantment("LUCK", 3, "rod", null);
    public static final Enchantment LURE = new Enchantment("LURE", 3, "rod", null);
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3, "any", null);

    private final String name;
    private final int maxLevel;
    private final String kind;
    private final String group;

    private Enchantment(String name, int maxLevel, String kind, String group) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.kind = kind;
        this.group = group;
        BY_NAME.put(name, this);
    }

    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * Bukkit checks each enchantment's target against the item, while this stub compares its kind
     * string with Material.getKind.
     */
    public boolean canEnchantItem(ItemStack item) {
        String itemKind = item.getType().getKind();
        return itemKind != null && (kind.equals("any") || kind.equals(itemKind));
    }

    /** Two different enchantments of one group conflict; an enchantment never conflicts with itself. */
    public boolean conflictsWith(Enchantment other) {
        return other != this && group != null && group.equals(other.group);
    }

    @Override
    public String toString() {
        return name;
    }
}
