// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final FileConfiguration description = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/plugin.yml")));
    private final String name = description.getString("name", null);
    private final Path configFile = Path.of("plugins", name, "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public abstract void onEnable();
    public abstract void onDisable();

    public String getName() { return name; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String command) {
        return description.get("commands." + command) == null ? null : commands.computeIfAbsent(command, key -> new PluginCommand());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            // Unlike Bukkit, this stub sets no defaults from the bundled config.yml and throws
            // when the file is missing rather than loading an empty config.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
