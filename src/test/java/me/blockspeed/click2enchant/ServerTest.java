package me.blockspeed.click2enchant;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a temporary folder with the stand-in plug-ins named and this
 * plug-in, each loaded from its plugin.yml, and drives it with console lines.
 */
public abstract class ServerTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Server server;

    protected void start(String... standIns) throws Exception
    {
        List<File> plugins = new ArrayList<>();
        for (String standIn : standIns)
        {
            plugins.add(new File("stubs/" + standIn + "/target/classes"));
        }
        plugins.add(new File("target/classes"));
        server = new Server(folder.getRoot(), plugins);
    }

    /** Each line as the console runs it, followed by the server's next tick. */
    protected void run(String... lines)
    {
        for (String line : lines)
        {
            Console.run(server, line);
        }
    }

    protected Path config()
    {
        return new File(folder.getRoot(), "plugins/Click2Enchant/config.yml").toPath();
    }

    /** Changes a key in the data folder's config.yml; the plug-in sees it after a reload. */
    protected void set(String key, String value) throws IOException
    {
        String text = new String(Files.readAllBytes(config()), StandardCharsets.UTF_8);
        text = text.replaceAll("(?m)^" + key + ":.*$", Matcher.quoteReplacement(key + ": " + value));
        Files.write(config(), text.getBytes(StandardCharsets.UTF_8));
    }

    protected ItemStack slot(String player, int slot)
    {
        return server.getPlayer(player).getInventory().getItem(slot);
    }

    protected List<String> messages(String player)
    {
        return server.getPlayer(player).getMessages();
    }

    protected String lastConsoleMessage()
    {
        List<String> messages = server.getConsoleSender().getMessages();
        return messages.get(messages.size() - 1);
    }
}
