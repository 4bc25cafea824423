/*
 * Tests the /click2enchant command on the server that ServerTest starts in a temporary folder.
 * Enabling the plug-in writes the bundled config.yml unchanged into the data folder. An unknown
 * subcommand or no arguments prints help lines that depend on the sender's permissions. Reload
 * picks up an edited config only for a sender allowed to reload. Each test calls start() first,
 * because run, set, messages and config() all use the server and the data folder it creates.
 */
package me.blockspeed.click2enchant;

import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class CommandsTest extends ServerTest
{
    /**
     * These are the help lines as they arrive, built with ChatColor so that each begins with the
     * section sign and a colour code. GIVE_CHANCE is GIVE with the optional failure-chance
     * argument added.
     */
    private static final String HEADER = DARK_RED + "Click2Enchant Commands:";
    private static final String GIVE = RED + "/click2enchant give <player> <enchantment name> <level>";
    private static final String GIVE_CHANCE = GIVE + " <failure chance>";

    @Test
    public void enablingWritesTheDefaultConfigAndTheCommandReachesCommands() throws Exception
    {
        start();
        // The files are compared byte for byte, so the default file has to be copied exactly,
        // comments included.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config()));

        // "nothing" is no subcommand, so the console gets every help line, reload included, and no
        // usage line.
        run("click2enchant nothing");
        assertEquals(Arrays.asList(HEADER, GIVE, GIVE_CHANCE, RED + "/click2enchant reload"),
                server.getConsoleSender().getMessages());
    }

    @Test
    public void noArgumentsListsOnlyTheAllowedSubcommandsThenTheUsage() throws Exception
    {
        start();
        // Alex holds only click2enchant.give, so the reload line is left out; the last line is the
        // command's usage with the label put in.
        run("join Alex click2enchant.give", "Alex: /click2enchant");
        assertEquals(Arrays.asList(HEADER, GIVE, GIVE_CHANCE, "/click2enchant <give|reload>"), messages("Alex"));
    }

    @Test
    public void reloadReadsTheChangedConfigOnlyWithThePermission() throws Exception
    {
        start();
        Main plugin = (Main) server.getPluginManager().getPlugin("Click2Enchant");
        set("Lore_Failure_Color", "DARK_PURPLE");
        run("join Alex", "Alex: /click2enchant reload");
        assertEquals(Arrays.asList(DARK_RED + "You don't have permission to do this!"), messages("Alex"));
        assertEquals("RED", plugin.getConfigClass().getFailureLoreColour());

        // The console sender holds every permission, so this reload goes through.
        run("click2enchant reload");
        assertEquals(GREEN + "Reload Successful!", lastConsoleMessage());
        assertEquals("DARK_PURPLE", plugin.getConfigClass().getFailureLoreColour());
    }
}
