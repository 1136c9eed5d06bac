package dev.koen.instanthealthcraft;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class InstantHealthCraftPlugin extends JavaPlugin {

    private HealingRecipe recipe;

    @Override
    public void onEnable() {
        // Writes the bundled config only if none exists, so defaults are on disk before
        // HealingRecipe reads output settings.
        saveDefaultConfig();

        recipe = new HealingRecipe(this);
        recipe.register();

        // The listener shares this recipe instance, so reload re-registering it keeps the same key
        // for matching.
        getServer().getPluginManager().registerEvents(new CraftListener(this, recipe), this);

        // Bukkit returns null for a command missing from plugin.yml; fail soft rather than NPE.
        PluginCommand command = getCommand("instanthealthcraft");
        if (command != null) {
            ReloadCommand reloadCommand = new ReloadCommand(this);
            command.setExecutor(reloadCommand);
            command.setTabCompleter(reloadCommand);
        }

        getLogger().info("Registered recipe " + recipe.key().asString() + ".");
    }

    @Override
    public void onDisable() {
        // Guards the case where onEnable failed before the recipe was created.
        if (recipe != null) {
            recipe.unregister();
        }
    }

    /** Rebuilds the recipe so new output settings apply without a server restart. */
    void reload() {
        reloadConfig();
        // Removal comes before register, since adding under the same key while still registered
        // would clash.
        recipe.unregister();
        recipe.register();
    }

    boolean requiresPermission() {
        return getConfig().getBoolean("require-permission", false);
    }
}
