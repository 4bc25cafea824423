/* Stand-in for the mouse button of an inventory click. */
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT;

    public boolean isRightClick() {
        return this == RIGHT;
    }
}
