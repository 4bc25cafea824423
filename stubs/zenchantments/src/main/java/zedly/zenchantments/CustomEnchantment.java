/* Stand-in for one Zenchantments enchantment: its highest level and the kind of item that can take it. */
package zedly.zenchantments;

public class CustomEnchantment {
    private final int maxLevel;
    private final String kind;

    CustomEnchantment(int maxLevel, String kind) {
        this.maxLevel = maxLevel;
        this.kind = kind;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public String getKind() {
        return kind;
    }
}
