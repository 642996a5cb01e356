/* Stand-in for Bukkit's Event (GTACops test server): what the PluginManager hands to listeners. */
package org.bukkit.event;

public abstract class Event {
}
