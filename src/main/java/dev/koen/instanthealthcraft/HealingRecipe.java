/*
 * Builds and registers one shapeless crafting recipe that turns a plain water splash potion into a
 * strong healing potion, with the output item type and stack size read from plugin config.
 * register builds the result from config at call time, adds the recipe and shows it to online
 * players. unregister removes it only if this instance added it, so a reload runs unregister then
 * register. The static water-potion helpers supply both the exact ingredient and the grid check.
 */
package dev.koen.instanthealthcraft;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.recipe.CraftingBookCategory;
import org.bukkit.potion.PotionType;

/** Owns the one shapeless recipe. Rebuilt on reload so config changes take effect. */
final class HealingRecipe {

    private final InstantHealthCraftPlugin plugin;
    private final NamespacedKey key;
    /**
     * True only between register and unregister, so a repeated unregister call skips removeRecipe.
     */
    private boolean registered;

    HealingRecipe(InstantHealthCraftPlugin plugin) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "instant_health_2_from_splash_water");
    }

    NamespacedKey key() {
        return key;
    }

    void register() {
        ShapelessRecipe recipe = new ShapelessRecipe(key, buildResult());
        // Exact item match, so other potion types don't fit.
        recipe.addIngredient(new RecipeChoice.ExactChoice(waterSplashPotion()));
        recipe.setCategory(CraftingBookCategory.MISC);

        // The true flag resends recipes to connected clients, so a rebuilt recipe shows up without
        // rejoining.
        Bukkit.addRecipe(recipe, true);
        registered = true;

        // Show the recipe to everyone already online.
        for (Player player : Bukkit.getOnlinePlayers()) {
            discoverFor(player);
        }
    }

    void unregister() {
        if (registered) {
            Bukkit.removeRecipe(key, true);
            registered = false;
        }
    }

    void discoverFor(Player player) {
        player.discoverRecipe(key);
    }

    ItemStack buildResult() {
        ItemStack result = new ItemStack(outputMaterial(), outputAmount());
        // Config is read on every call, which is why re-registering applies new output settings;
        // the potion type stays strong healing whatever material is chosen.
        result.editMeta(PotionMeta.class, meta -> meta.setBasePotionType(PotionType.STRONG_HEALING));
        return result;
    }

    static ItemStack waterSplashPotion() {
        ItemStack water = new ItemStack(Material.SPLASH_POTION);
        water.editMeta(PotionMeta.class, meta -> meta.setBasePotionType(PotionType.WATER));
        return water;
    }

    /** A water splash potion that carries no custom effects. */
    static boolean isWaterSplashPotion(ItemStack stack) {
        if (stack == null || stack.getType() != Material.SPLASH_POTION) {
            return false;
        }
        if (!(stack.getItemMeta() instanceof PotionMeta meta)) {
            return false;
        }
        // A water splash potion that carries custom effects fails this check, as does a stack
        // without potion meta.
        return PotionType.WATER.equals(meta.getBasePotionType()) && !meta.hasCustomEffects();
    }

    private Material outputMaterial() {
        String configured = plugin.getConfig().getString("output.type", "SPLASH_POTION");
        // Locale.ROOT keeps case mapping independent of the server locale; "lingering_potion"
        // gives LINGERING_POTION, while "TIPPED_ARROW" logs a warning and gives SPLASH_POTION.
        return switch (configured.toUpperCase(Locale.ROOT)) {
            case "SPLASH_POTION" -> Material.SPLASH_POTION;
            case "POTION" -> Material.POTION;
            case "LINGERING_POTION" -> Material.LINGERING_POTION;
            default -> {
                plugin.getLogger().warning("output.type '" + configured
                        + "' is not SPLASH_POTION, POTION or LINGERING_POTION - falling back to SPLASH_POTION.");
                yield Material.SPLASH_POTION;
            }
        };
    }

    private int outputAmount() {
        int amount = plugin.getConfig().getInt("output.amount", 1);
        // For example, 0 or 65 logs a warning and yields 1, while 64 is kept.
        if (amount < 1 || amount > 64) {
            plugin.getLogger().warning("output.amount " + amount + " is outside 1-64 - falling back to 1.");
            return 1;
        }
        return amount;
    }
}
