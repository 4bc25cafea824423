/* Stand-in for Bukkit's listener: a class whose @EventHandler methods the plug-in manager calls. */
package org.bukkit.event;

public interface Listener {
}
