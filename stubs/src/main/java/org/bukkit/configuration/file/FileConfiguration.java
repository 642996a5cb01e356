/* Stand-in for Bukkit's FileConfiguration (GTACops test server): a configuration kept in a file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private final Options options = new Options();

    public static class Options {
        private boolean copyDefaults;

        /** With true, the defaults are written on save where the file lacks them. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new ConfigurationSection();
        }
        defaults.set(path, value);
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    public void load(File file) throws IOException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults && defaults != null) {
            copyMissing(defaults);
        }
        File folder = file.getAbsoluteFile().getParentFile();
        folder.mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Declares no checked parse failure, unlike Bukkit, whose loadFromString throws
     * InvalidConfigurationException for malformed YAML.
     */
    public abstract void loadFromString(String contents);

    public abstract String saveToString();
}
