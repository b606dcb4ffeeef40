// Stand-in for Bukkit's PluginManager: loads plug-ins from their plugin.yml, enables them after what they depend
// on, registers their @EventHandler methods and calls them for each event.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final CraftServer server;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public PluginManager(CraftServer server) {
        this.server = server;
    }

    private static final class Registration {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Registration(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    /** Reads plugin.yml from a jar or a classes folder and makes its main class, without enabling it. */
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URL url = file.toURI().toURL();
        PluginDescriptionFile description;
        try (URLClassLoader probe = new URLClassLoader(new URL[]{url}, null);
             InputStream yml = probe.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(yml);
        }
        ClassLoader parent = getClass().getClassLoader();
        for (String dependency : description.getDepend()) {
            JavaPlugin needed = plugins.get(dependency);
            // An unknown dependency throws IllegalStateException in this stub, unlike Bukkit,
            // which throws UnknownDependencyException.
            if (needed == null) throw new IllegalStateException("Unknown dependency " + dependency + " of " + description.getName());
            parent = needed.getClass().getClassLoader();
        }
        URLClassLoader loader = new URLClassLoader(new URL[]{url}, parent);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        addPlugin(plugin, description, loader);
        return plugin;
    }

    /** Registers a plug-in object under its description, with its data folder under plugins/. */
    public void addPlugin(JavaPlugin plugin, PluginDescriptionFile description, URLClassLoader loader) {
        plugin.init(server, description, new File(server.getPluginsFolder(), description.getName()), loader);
        plugins.put(description.getName(), plugin);
    }

    /** Enables every plug-in that is not enabled yet, each after the plug-ins it depends on. */
    public void enablePlugins() {
        Set<JavaPlugin> done = new LinkedHashSet<>();
        for (JavaPlugin plugin : new ArrayList<>(plugins.values())) {
            enableWithDependencies(plugin, done);
        }
    }

    private void enableWithDependencies(JavaPlugin plugin, Set<JavaPlugin> done) {
        if (!done.add(plugin)) return;
        for (String dependency : plugin.getDescription().getDepend()) {
            JavaPlugin needed = plugins.get(dependency);
            if (needed != null) enableWithDependencies(needed, done);
        }
        if (!plugin.isEnabled()) enablePlugin(plugin);
    }

    public void enablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        server.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        javaPlugin.setEnabled(true);
        try {
            plugin.onEnable();
        } catch (RuntimeException | LinkageError e) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        if (!javaPlugin.isEnabled()) return;
        try {
            plugin.onDisable();
        } catch (RuntimeException e) {
            server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
        }
        javaPlugin.setEnabled(false);
        // Only the event handlers are dropped in this stub, unlike Bukkit, whose disablePlugin
        // also cancels the plug-in's scheduler tasks and unregisters its services.
        registrations.removeIf(r -> r.plugin == plugin);
    }

    /** Disables the plug-ins in the reverse order of loading. */
    public void disablePlugins() {
        List<JavaPlugin> all = new ArrayList<>(plugins.values());
        for (int i = all.size() - 1; i >= 0; i--) disablePlugin(all.get(i));
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = plugins.get(name);
        return plugin != null && plugin.isEnabled();
    }

    /** Registers each method of the listener marked @EventHandler that takes one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>();
        for (Method m : listener.getClass().getMethods()) methods.add(m);
        for (Method m : listener.getClass().getDeclaredMethods()) methods.add(m);
        for (Method method : methods) {
            if (method.getAnnotation(EventHandler.class) == null || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            registrations.add(new Registration(plugin, listener, method));
        }
    }

    /** The listeners registered for a plug-in, in the order of registration. */
    public List<Listener> getListeners(Plugin plugin) {
        List<Listener> listeners = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.plugin == plugin && !listeners.contains(r.listener)) listeners.add(r.listener);
        }
        return listeners;
    }

    /** Runs every registered handler whose event type the event is; a handler's failure is logged. */
    public void callEvent(Event event) {
        // Handlers run in registration order whatever their EventHandler priority, and
        // ignoreCancelled is never read, unlike Bukkit, which calls handlers by priority and skips
        // an ignoreCancelled handler for a cancelled event.
        for (Registration r : new ArrayList<>(registrations)) {
            if (!r.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException e) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + r.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
