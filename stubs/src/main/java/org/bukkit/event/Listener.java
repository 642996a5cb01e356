/* Stand-in for Bukkit's Listener (GTACops test server): a class with @EventHandler methods. */
package org.bukkit.event;

public interface Listener {
}
