// Stand-in.
package org.bukkit.inventory;

import java.util.concurrent.atomic.AtomicReference;

/** The result slot starts with the matched recipe's result. */
public record CraftingInventory(Recipe getRecipe, ItemStack[] getMatrix, AtomicReference<ItemStack> result) {

    public CraftingInventory(Recipe recipe, ItemStack... matrix) { this(recipe, matrix, new AtomicReference<>(recipe.getResult())); }

    public ItemStack getResult() { return result.get(); }
    public void setResult(ItemStack item) { result.set(item); }
}
