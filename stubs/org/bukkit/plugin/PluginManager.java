// Stand-in.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {

    private final Map<Listener, JavaPlugin> listeners = new HashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }
    public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

    /**
     * Calls onDisable even if already disabled; Bukkit skips that.
     */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(plugin::equals);
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (var listener : listeners.keySet()) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    // Handler exceptions propagate; Bukkit logs them.
                    method.invoke(listener, event);
                }
            }
        }
    }
}
