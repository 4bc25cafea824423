/* Stand-in for the EnchantsPlus plug-in's main class: loaded, it lets other plug-ins use its enchantments. */
package com.gmail.revision9000.VEnchants;

import org.bukkit.plugin.java.JavaPlugin;

public class EnchantsPlus extends JavaPlugin {
}
