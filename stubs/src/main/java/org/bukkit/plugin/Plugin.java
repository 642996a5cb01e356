/* Stand-in for Bukkit's Plugin (GTACops test server). */
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();

    void saveResource(String path, boolean replace);
}
