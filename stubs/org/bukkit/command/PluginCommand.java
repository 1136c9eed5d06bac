// Stand-in.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    /** Nothing here tab-completes. */
    public void setTabCompleter(TabCompleter completer) { }
    /**
     * Skips enabled, permission and usage handling.
     */
    public boolean execute(CommandSender sender, String label, String[] args) { return executor.onCommand(sender, this, label, args); }
}
