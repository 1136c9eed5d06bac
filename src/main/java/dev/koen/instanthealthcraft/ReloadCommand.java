/*
 * Runs the plugin's command: a single argument equal to "reload", in any letter case, calls the
 * plugin's reload and confirms it to the sender, and any other argument list returns false; tab
 * completion suggests "reload" only for the first argument.
 */
package dev.koen.instanthealthcraft;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/** {@code /instanthealthcraft reload}; false shows the usage. */
final class ReloadCommand implements CommandExecutor, TabCompleter {

    private final InstantHealthCraftPlugin plugin;

    ReloadCommand(InstantHealthCraftPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }
        // Reloads before confirming, so an exception from reload sends no message.
        plugin.reload();
        sender.sendMessage("InstantHealthCraft config reloaded.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return args.length == 1 ? List.of("reload") : List.of();
    }
}
