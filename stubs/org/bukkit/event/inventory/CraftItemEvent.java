// Stand-in.
package org.bukkit.event.inventory;

import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public record CraftItemEvent(CraftingInventory getInventory, HumanEntity getWhoClicked, AtomicBoolean cancelled) {

    public CraftItemEvent(CraftingInventory inventory, HumanEntity whoClicked) { this(inventory, whoClicked, new AtomicBoolean()); }

    public Recipe getRecipe() { return getInventory.getRecipe(); }
    public boolean isCancelled() { return cancelled.get(); }
    public void setCancelled(boolean cancel) { cancelled.set(cancel); }
}
