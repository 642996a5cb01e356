/* Stand-in for Bukkit's TNTPrimed (GTACops test server). */
package org.bukkit.entity;

public class TNTPrimed extends Entity {
}
