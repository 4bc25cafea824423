/* Stand-in for Bukkit's plug-in type, which JavaPlugin implements. */
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
