/* Stand-in for Bukkit's Snowball (GTACops test server). */
package org.bukkit.entity;

public class Snowball extends Projectile {
}
