// Stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

/** Nothing here matches grids or has a recipe book. */
public record ShapelessRecipe(NamespacedKey getKey, ItemStack getResult) implements Recipe, Keyed {

    public void addIngredient(RecipeChoice ingredient) { }
    public void setCategory(org.bukkit.inventory.recipe.CraftingBookCategory category) { }
}
