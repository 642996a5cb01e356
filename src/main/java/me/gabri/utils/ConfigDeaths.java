/*
 * Lazily created single shared holder for the deaths.yml file in the plugin's data folder. setup
 * must run before getConfig or saveConfig, which otherwise see null fields; it copies the bundled
 * default when the file is absent and then loads it.
 */
package me.gabri.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigDeaths {

    private static ConfigDeaths instance;
    private File pluginDir;
    private File configFile;
    private FileConfiguration config;

    public void setup(Plugin bukkitPlugin) {

        pluginDir = bukkitPlugin.getDataFolder();
        configFile = new File(pluginDir, "deaths.yml");

        if (!configFile.exists()) {
            // Copies the bundled default only when no file exists yet, so an existing file is
            // never replaced.
            bukkitPlugin.saveResource("deaths.yml", true);
        }

        config = YamlConfiguration.loadConfiguration(configFile);
    }

    public File getConfigFile() {
        return configFile;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ConfigDeaths get() {
        if (instance == null)
            instance = new ConfigDeaths();
        return instance;
    }

}
