/*
 * Bootstraps the plugin on server start: it records which of three enchantment plugins are active,
 * registers two event listeners, writes the default config if absent, wraps the config in a
 * ConfigClass and binds the click2enchant command. Other classes reach the config and the three
 * detection flags through the getters, so they all share this one instance's state.
 */
package me.blockspeed.click2enchant;

import me.blockspeed.click2enchant.commands.Commands;
import me.blockspeed.click2enchant.files.ConfigClass;
import me.blockspeed.click2enchant.listeners.InstantEnchant;
import me.blockspeed.click2enchant.listeners.OnEnchantBook;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    private ConfigClass configClass;
    private boolean enchantPlusEnabled = false;
    private boolean enchantmentAPIEnabled = false;
    private boolean zEnchantmentsEnabled = false;

    public void onEnable() {
        // Runs first so the flags are already set when the listeners and the command executor are
        // created.
        customEnchantPluginCheck();

        //Register Events
        registerEvents(this, new InstantEnchant(this), new OnEnchantBook(this));

        //Save Defaults
        saveDefaultConfig();

        //Load Files
        configClass = new ConfigClass(this);

        //Set Command Executor
        getCommand("click2enchant").setExecutor(new Commands(this));
    }

    /**
     * Each flag stays false unless the named plugin is enabled at the moment of this call, and
     * nothing updates the flags afterwards.
     */
    private void customEnchantPluginCheck() {
        if (Bukkit.getPluginManager().isPluginEnabled("EnchantsPlus"))
            enchantPlusEnabled = true;

        if(Bukkit.getPluginManager().isPluginEnabled("EnchantmentAPI"))
            enchantmentAPIEnabled = true;

        if(Bukkit.getPluginManager().isPluginEnabled("Zenchantments"))
            zEnchantmentsEnabled = true;
    }

    /**
     * Registers every listener in the varargs array against the given plugin; with no listeners
     * the loop does nothing.
     */
    private void registerEvents(Plugin plugin, Listener... listeners) {
        for (Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }

    /**
     * Null until onEnable reaches the ConfigClass construction, so callers must run after that
     * step.
     */
    public ConfigClass getConfigClass() { return configClass; }

    public boolean isEnchantPlusEnabled() {
        return enchantPlusEnabled;
    }

    public boolean isEnchantmentAPIEnabled() {
        return enchantmentAPIEnabled;
    }

    public boolean iszEnchantmentsEnabled() {
        return zEnchantmentsEnabled;
    }
}
