/* Stand-in for Bukkit's YamlConfiguration (GTACops test server): reads and writes YAML through SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** The file's configuration; empty when the file is missing or can't be read. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) {
                config.load(file);
            }
        } catch (IOException | RuntimeException e) {
            // Reports on standard error, where Bukkit logs the failure through its logger.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    @Override
    public void loadFromString(String contents) {
        Object root = new Yaml().load(contents);
        if (root instanceof Map) {
            fill("", (Map<?, ?>) root);
        }
    }

    private void fill(String prefix, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String path = prefix + entry.getKey();
            if (entry.getValue() instanceof Map) {
                set(path, new ConfigurationSection());
                fill(path + ".", (Map<?, ?>) entry.getValue());
            } else {
                set(path, entry.getValue());
            }
        }
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setAllowUnicode(true);
        return new Yaml(options).dump(plain(this));
    }

    /** Sections become maps, arrays lists, and an item stack its type and amount. */
    private static Object plain(Object value) {
        if (value instanceof ConfigurationSection) {
            ConfigurationSection section = (ConfigurationSection) value;
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (String key : section.getKeys(false)) {
                map.put(key, plain(section.get(key)));
            }
            return map;
        }
        // An item stack is written as type and amount alone, so it loads back as a plain section;
        // Bukkit writes a tagged map with any meta and rebuilds the item on load.
        if (value instanceof ItemStack) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("type", ((ItemStack) value).getType().name());
            item.put("amount", ((ItemStack) value).getAmount());
            return item;
        }
        if (value instanceof Object[] || value instanceof List) {
            List<Object> list = new ArrayList<Object>();
            for (Object item : value instanceof List ? (List<?>) value : Arrays.asList((Object[]) value)) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }
}
