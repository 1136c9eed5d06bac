package dev.koen.instanthealthcraft;

import org.bukkit.Keyed;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

/**
 * Guards the recipe: the grid must hold exactly one water splash potion, and, when
 * {@code require-permission} is on, the crafter must hold {@value #CRAFT_PERMISSION}.
 * Anything else leaves the result slot empty and cancels the craft.
 */
final class CraftListener implements Listener {

    static final String CRAFT_PERMISSION = "instanthealthcraft.craft";

    private final InstantHealthCraftPlugin plugin;
    private final HealingRecipe recipe;

    CraftListener(InstantHealthCraftPlugin plugin, HealingRecipe recipe) {
        this.plugin = plugin;
        this.recipe = recipe;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        recipe.discoverFor(event.getPlayer());
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        if (!isOurRecipe(event.getRecipe())) {
            return;
        }
        CraftingInventory inventory = event.getInventory();
        // Both checks run again at craft time, since the grid or the permission can change after
        // the result was shown; clearing the result alone does not stop a craft already under way.
        if (!gridHoldsOnlyOneWaterSplashPotion(inventory) || !mayCraft(event.getView().getPlayer())) {
            inventory.setResult(null);
        }
    }

    @EventHandler
    public void onCraft(CraftItemEvent event) {
        if (!isOurRecipe(event.getRecipe())) {
            return;
        }
        // Cancelling here backs up the empty result slot: it stops shift-clicks and any result put
        // there by another handler.
        if (!gridHoldsOnlyOneWaterSplashPotion(event.getInventory()) || !mayCraft(event.getWhoClicked())) {
            event.setCancelled(true);
        }
    }

    /** Identity, not just type: other recipes that merely contain a water splash potion stay untouched. */
    private boolean isOurRecipe(Recipe candidate) {
        return candidate instanceof Keyed keyed && recipe.key().equals(keyed.getKey());
    }

    /**
     * With require-permission off, every crafter passes, whatever permissions they hold.
     */
    private boolean mayCraft(HumanEntity crafter) {
        return !plugin.requiresPermission() || crafter.hasPermission(CRAFT_PERMISSION);
    }

    /**
     * Air and null slots are skipped. A second non-empty slot fails at once, so two water potions
     * in the grid never craft, even though the shapeless recipe would match just one.
     */
    private boolean gridHoldsOnlyOneWaterSplashPotion(CraftingInventory inventory) {
        ItemStack found = null;
        for (ItemStack stack : inventory.getMatrix()) {
            if (stack == null || stack.getType().isAir()) {
                continue;
            }
            if (found != null) {
                return false;
            }
            found = stack;
        }
        // An empty grid gives false, and so does a single item that is not a water splash potion.
        return found != null && HealingRecipe.isWaterSplashPotion(found);
    }
}
