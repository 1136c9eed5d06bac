// Stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final Server server = new Server(new PluginManager());
    private static final Map<NamespacedKey, Recipe> recipes = new HashMap<>();
    private static final List<Player> onlinePlayers = new ArrayList<>();

    public static Server getServer() { return server; }
    /**
     * Mutable here so tests can add players; Bukkit returns a read-only view.
     */
    public static List<Player> getOnlinePlayers() { return onlinePlayers; }
    public static Recipe getRecipe(NamespacedKey key) { return recipes.get(key); }
    public static boolean addRecipe(Recipe recipe, boolean resend) { return recipes.putIfAbsent(((Keyed) recipe).getKey(), recipe) == null; }
    public static boolean removeRecipe(NamespacedKey key, boolean resend) { return recipes.remove(key) != null; }
}
