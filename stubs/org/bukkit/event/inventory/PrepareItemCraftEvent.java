// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public record PrepareItemCraftEvent(CraftingInventory getInventory, InventoryView getView) {

    public Recipe getRecipe() { return getInventory.getRecipe(); }
}
