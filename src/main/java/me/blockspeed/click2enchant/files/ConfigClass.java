/*
 * Caches each setting of the plugin's config in fields so other classes read them through plain
 * getters instead of querying the config each time. The constructor loads once; reload first makes
 * Bukkit re-read the file and then copies the values again, so edits to the file take effect only
 * after reload. Main owns the single instance and hands it out through getConfigClass.
 */
package me.blockspeed.click2enchant.files;

import java.util.ArrayList;
import java.util.List;

import me.blockspeed.click2enchant.Main;

public class ConfigClass
{
    private Main plugin;
    /**
     * Start empty but are replaced by the lists read in loadFromFile, so these initial values are
     * never seen after construction.
     */
    private List<String> successCommands = new ArrayList<>();
    private List<String> failureCommands = new ArrayList<>();

    private boolean addUnsafeEnchantments;
    private boolean sendLevelMessages;
    private boolean addChanceToLore;
    private boolean deleteItemOnFail;
    private boolean closeInvent;
    private boolean useRegularBooks;

    private int maximumFailureChance;
    private int minimumFailureChance;
    private int failureChance;

    private String failureMessage;
    /**
     * Must hold ChatColor constant names, since GiveCommand resolves them with ChatColor.valueOf.
     */
    private String successLoreColour;
    private String failureLoreColour;

    public ConfigClass(Main plugin)
    {
        this.plugin = plugin;
        loadFromFile();
    }

    /**
     * Each field is overwritten from its own key, and several keys differ from the field names:
     * Close_Invent_On_Fail feeds closeInvent and Lore_Success_Color feeds successLoreColour, so
     * renaming a key means editing the string here.
     */
    public void loadFromFile()
    {
        addUnsafeEnchantments = plugin.getConfig().getBoolean("Add_Unsafe_Enchantments");
        sendLevelMessages = plugin.getConfig().getBoolean("Send_Level_Messages");
        addChanceToLore = plugin.getConfig().getBoolean("Add_Chance_To_Lore");
        closeInvent = plugin.getConfig().getBoolean("Close_Invent_On_Fail");
        deleteItemOnFail = plugin.getConfig().getBoolean("Delete_Item_On_Fail");
        useRegularBooks = plugin.getConfig().getBoolean("Use_Regular_Books");

        maximumFailureChance = plugin.getConfig().getInt("Maximum_Failure_Chance");
        minimumFailureChance = plugin.getConfig().getInt("Minimum_Failure_Chance");
        failureChance = plugin.getConfig().getInt("Failure_Chance");

        failureMessage = plugin.getConfig().getString("Failure_Message");
        successLoreColour = plugin.getConfig().getString("Lore_Success_Color");
        failureLoreColour = plugin.getConfig().getString("Lore_Failure_Color");

        failureCommands = plugin.getConfig().getStringList("Failure_Commands");
        successCommands = plugin.getConfig().getStringList("Success_Commands");
    }

    /**
     * reloadConfig must come first, because loadFromFile reads through getConfig, which would
     * otherwise still hold the previously loaded values.
     */
    public void reload()
    {
        plugin.reloadConfig();
        loadFromFile();
    }

    public boolean isAddUnsafeEnchantments()
    {
        return addUnsafeEnchantments;
    }

    public boolean isSendLevelMessages()
    {
        return sendLevelMessages;
    }

    public boolean isAddChanceToLore()
    {
        return addChanceToLore;
    }

    public int getMaximumFailureChance()
    {
        return maximumFailureChance;
    }

    public int getMinimumFailureChance()
    {
        return minimumFailureChance;
    }

    public int getFailureChance()
    {
        return failureChance;
    }

    public String getFailureMessage()
    {
        return failureMessage;
    }

    public boolean isCloseInvent()
    {
        return closeInvent;
    }

    public String getSuccessLoreColour()
    {
        return successLoreColour;
    }

    public String getFailureLoreColour()
    {
        return failureLoreColour;
    }

    public boolean isUseRegularBooks()
    {
        return useRegularBooks;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes what later callers see
     * until the next load.
     */
    public List<String> getSuccessCommands()
    {
        return successCommands;
    }

    public List<String> getFailureCommands()
    {
        return failureCommands;
    }

    public boolean isDeleteItemOnFail()
    {
        return deleteItemOnFail;
    }
}
