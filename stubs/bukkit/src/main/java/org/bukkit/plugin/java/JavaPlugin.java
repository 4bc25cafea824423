/*
 * Stand-in for Bukkit's JavaPlugin: a plug-in's main class, with its server, its commands from
 * plugin.yml and its config (the data folder's config.yml, the bundled config.yml as defaults).
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Map<String, Object> description;
    private Server server;
    private File source;
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Reads plugin.yml from the jar or classes folder, creates the main class it names, and gives it
     * its server, its data folder (plugins/NAME/ in the server's folder) and its commands.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, File source, ClassLoader loader) throws Exception {
        Map<String, Object> description = yaml(open(source, "plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.description = description;
        plugin.server = server;
        plugin.source = source;
        plugin.dataFolder = new File(server.getFolder(), "plugins/" + plugin.getName());
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            plugin.commands.put(command.getKey(), new Command(String.valueOf(command.getValue().get("usage"))));
        }
        return plugin;
    }

    private static InputStream open(File source, String name) throws IOException {
        URL url = source.isDirectory() ? new File(source, name).toURI().toURL() : new URL("jar:" + source.toURI() + "!/" + name);
        return url.openStream();
    }

    private static Map<String, Object> yaml(InputStream in) throws IOException {
        try (InputStream stream = in) {
            Map<String, Object> map = new Yaml().load(stream);
            return map == null ? new HashMap<>() : map;
        }
    }

    public void onEnable() {
    }

    @Override
    public String getName() {
        return (String) description.get("name");
    }

    @SuppressWarnings("unchecked")
    public List<String> getSoftDepends() {
        return (List<String>) description.getOrDefault("softdepend", Collections.emptyList());
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads the data folder's config.yml again, over the bundled one's defaults. */
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            Map<String, Object> values = file.exists() ? yaml(new FileInputStream(file)) : new HashMap<>();
            config = new FileConfiguration(values, yaml(open(source, "config.yml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the bundled config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = open(source, "config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
