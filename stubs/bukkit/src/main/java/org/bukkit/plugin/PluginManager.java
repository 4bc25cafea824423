/*
 * Stand-in for Bukkit's plug-in manager: loads plug-ins from jars or classes folders, enables each
 * after the loaded plug-ins it soft-depends on, and calls the listeners' @EventHandler methods.
 */
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Set<String> enabled = new HashSet<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /** Loads all the plug-ins through one class loader, so that each sees the others' classes, then enables them. */
    public void loadPlugins(Server server, List<File> sources) throws Exception {
        List<URL> urls = new ArrayList<>();
        for (File source : sources) {
            urls.add(source.toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader());
        for (File source : sources) {
            JavaPlugin plugin = JavaPlugin.load(server, source, loader);
            plugins.put(plugin.getName(), plugin);
        }
        for (JavaPlugin plugin : plugins.values()) {
            enable(plugin);
        }
    }

    private void enable(JavaPlugin plugin) {
        if (!enabled.add(plugin.getName())) {
            return;
        }
        for (String name : plugin.getSoftDepends()) {
            if (plugins.containsKey(name)) {
                enable(plugins.get(name));
            }
        }
        plugin.onEnable();
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** The command of that name of an enabled plug-in, or null. */
    public Command getCommand(String name) {
        for (JavaPlugin plugin : plugins.values()) {
            if (enabled.contains(plugin.getName()) && plugin.getCommand(name) != null) {
                return plugin.getCommand(name);
            }
        }
        return null;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    /** Calls each handler whose parameter takes the event; a handler's error ends the call. */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
