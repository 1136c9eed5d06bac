// Stand-in.
package org.bukkit.inventory.recipe;

/**
 * Only MISC here; Bukkit also has BUILDING, REDSTONE and EQUIPMENT.
 */
public enum CraftingBookCategory {
    MISC
}
