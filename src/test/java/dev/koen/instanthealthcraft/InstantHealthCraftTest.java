/*
 * Drives the plugin through the stubbed server: each test starts with no config file, alex online
 * and the plugin enabled, and ends with it disabled so its listeners leave the shared
 * PluginManager. Checks compare craft's summary with CRAFTS or REFUSED; since the inventory starts
 * with the recipe's result, "none" means a listener cleared it.
 */
package dev.koen.instanthealthcraft;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.*;

/** Plays the server's part. */
class InstantHealthCraftTest {

    /**
     * Deleted before each enable so a config written by one test does not reach the next.
     */
    static final Path CONFIG = Path.of("plugins/InstantHealthCraft/config.yml");
    static final NamespacedKey KEY = new NamespacedKey("instanthealthcraft", "instant_health_2_from_splash_water");
    static final String CRAFTS = "1 SPLASH_POTION STRONG_HEALING, cancelled false";
    static final String REFUSED = "none, cancelled true";

    final PluginManager server = Bukkit.getServer().getPluginManager();
    final InstantHealthCraftPlugin plugin = new InstantHealthCraftPlugin();
    final Player alex = new Player();
    final ItemStack water = HealingRecipe.waterSplashPotion();

    @BeforeEach
    void enable() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Online before enabling: example expects alex to know the recipe without a join event,
        // unlike sam.
        Bukkit.getOnlinePlayers().add(alex);
        server.enablePlugin(plugin);
    }

    @AfterEach
    void disable() {
        server.disablePlugin(plugin);
    }

    /** The README's example. */
    @Test
    void example() throws Exception {
        var sam = new Player();
        server.callEvent(new PlayerJoinEvent(sam));
        assertTrue(show("Alex and Sam know it", alex.hasDiscoveredRecipe(KEY) && sam.hasDiscoveredRecipe(KEY)));
        // The empty and air slots are ignored, so one water still crafts.
        assertEquals(CRAFTS, show("One water splash potion", craft(KEY, alex, null, water, new ItemStack(AIR))));
        assertEquals(REFUSED, show("Two", craft(KEY, alex, water, water)));
        assertTrue(plugin.getCommand("instanthealthcraft").execute(alex, "instanthealthcraft", new String[] {"reload"}));
        server.disablePlugin(plugin);
        assertFalse(show("Registered after disable", Bukkit.getRecipe(KEY) != null));
    }

    @Test
    void otherGridsAreRefusedAndOtherRecipesLeftAlone() throws Exception {
        var drinkable = new ItemStack(POTION);
        drinkable.editMeta(PotionMeta.class, meta -> meta.setBasePotionType(PotionType.WATER));
        for (var grid : new ItemStack[][] {{drinkable}, {new ItemStack(SPLASH_POTION)}, {}}) {
            assertEquals(REFUSED, craft(KEY, alex, grid));
        }
        var other = new NamespacedKey("other", "waters");
        Bukkit.addRecipe(new ShapelessRecipe(other, water), false);
        // ShapelessRecipe here matches nothing, so this result stays unless the plugin touches it.
        assertEquals("1 SPLASH_POTION WATER, cancelled false", craft(other, alex, water, water));
    }

    @Test
    void requirePermissionLetsOnlyHoldersCraft() throws Exception {
        Files.writeString(CONFIG, "require-permission: true");
        plugin.reload();
        assertEquals(REFUSED, craft(KEY, alex, water));
        assertEquals(CRAFTS, craft(KEY, new Player(CraftListener.CRAFT_PERMISSION), water));
    }

    @Test
    void reloadCommandRebuildsTheRecipeFromTheConfig() throws Exception {
        var command = plugin.getCommand("instanthealthcraft");
        Files.writeString(CONFIG, "output: {type: potion, amount: 64}");
        // Under ||, false means both calls failed.
        assertFalse(command.execute(alex, "ihc", new String[0]) || command.execute(alex, "ihc", new String[] {"x"}));
        // Still CRAFTS, not 64 potions, so neither failed call reloaded the config written above.
        assertEquals(CRAFTS, craft(KEY, alex, water));
        // Only the potion, 64 output changes the result; bucket, 0 and 65 give CRAFTS. Each pass
        // writes the whole section, so Map.of order does not matter.
        var results = Map.of("{type: potion, amount: 64}", "64 POTION STRONG_HEALING, cancelled false",
                "{type: bucket}", CRAFTS, "{amount: 0}", CRAFTS, "{amount: 65}", CRAFTS);
        for (var output : results.keySet()) {
            Files.writeString(CONFIG, "output: " + output);
            assertTrue(command.execute(alex, "ihc", new String[] {"reload"}));
            assertEquals(results.get(output), craft(KEY, alex, water));
        }
    }

    String craft(NamespacedKey key, Player player, ItemStack... grid) throws Exception {
        // The key must be registered, since a null recipe fails in the CraftingInventory
        // constructor.
        var inventory = new CraftingInventory(Bukkit.getRecipe(key), grid);
        // Prepare fires first, as on a server, so a cleared result carries into the craft event.
        server.callEvent(new PrepareItemCraftEvent(inventory, new InventoryView(player)));
        var craft = new CraftItemEvent(inventory, player);
        server.callEvent(craft);
        var result = inventory.getResult();
        // The cast assumes a non-air result, whose meta is a PotionMeta.
        return (result == null ? "none" : result.getAmount() + " " + result.getType() + " "
                + ((PotionMeta) result.getItemMeta()).getBasePotionType()) + ", cancelled " + craft.isCancelled();
    }

    /**
     * Prints each step and returns the value, so it can sit inside an assertion.
     */
    static <T> T show(String step, T value) {
        System.out.println(step + ": " + value);
        return value;
    }
}
