/* Stand-in for Bukkit's Arrow (GTACops test server). */
package org.bukkit.entity;

public class Arrow extends Projectile {
}
