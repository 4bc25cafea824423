/*
 * Maps enchantment constant names, the same names VanillaMaxEnchants uses, to a fixed multiplier
 * of 1, 2 or 4 read through getValue; for example SILK_TOUCH gives 4, FIRE_ASPECT 2 and DAMAGE_ALL
 * 1.
 */
package me.blockspeed.click2enchant;

public enum MergeCostMultipliers {
    ARROW_DAMAGE(1),
    ARROW_FIRE(2),
    ARROW_INFINITE(4),
    ARROW_KNOCKBACK(2),
    DAMAGE_ALL(1),
    DAMAGE_ARTHROPODS(1),
    DAMAGE_UNDEAD(1),
    DEPTH_STRIDER(2),
    DIG_SPEED(1),
    DURABILITY(1),
    FIRE_ASPECT(2),
    KNOCKBACK(1),
    LOOT_BONUS_BLOCKS(2),
    LOOT_BONUS_MOBS(2),
    LUCK(2),
    LURE(2),
    FROST_WALKER(2),
    MENDING(2),
    OXYGEN(2),
    PROTECTION_ENVIRONMENTAL(1),
    PROTECTION_EXPLOSIONS(2),
    PROTECTION_FALL(1),
    PROTECTION_FIRE(1),
    PROTECTION_PROJECTILE(1),
    SILK_TOUCH(4),
    THORNS(4),
    WATER_WORKER(2);

    private final int multiplier;

    MergeCostMultipliers(int value) {
        multiplier = value;
    }

    public int getValue() { return multiplier; }
}
