/* Stand-in for Bukkit's GameMode (GTACops test server). */
package org.bukkit;

public enum GameMode {
    SURVIVAL
}
