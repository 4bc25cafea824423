/* Stand-in for Bukkit's materials: a few items of each kind that enchantments are for. */
package org.bukkit;

public enum Material {
    AIR(null), BOOK(null), ENCHANTED_BOOK(null),
    DIAMOND_HELMET("armour"), DIAMOND_CHESTPLATE("armour"), DIAMOND_BOOTS("armour"),
    DIAMOND_SWORD("weapon"), IRON_SWORD("weapon"),
    DIAMOND_PICKAXE("tool"), DIAMOND_AXE("tool"), DIAMOND_SPADE("tool"),
    BOW("bow"), FISHING_ROD("rod");

    private final String kind;

    Material(String kind) {
        this.kind = kind;
    }

    /** The kind of item (armour, weapon, tool, bow or rod), or null for one that takes no enchantment. */
    public String getKind() {
        return kind;
    }
}
