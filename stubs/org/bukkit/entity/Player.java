// Stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.NamespacedKey;

public record Player(Set<String> permissions, Set<NamespacedKey> recipes) implements HumanEntity, org.bukkit.command.CommandSender {

    public Player(String... permissions) { this(Set.of(permissions), new HashSet<>()); }

    /**
     * Only listed names count; Bukkit also applies permission defaults.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
    public void sendMessage(String message) { System.out.println(message); }
    public boolean discoverRecipe(NamespacedKey recipe) { return recipes.add(recipe); }
    public boolean hasDiscoveredRecipe(NamespacedKey recipe) { return recipes.contains(recipe); }
}
