// Stand-in.
package org.bukkit.inventory;

public interface RecipeChoice {
    record ExactChoice(ItemStack getItemStack) implements RecipeChoice {
    }
}
