/* Stand-in for Bukkit's Fireball (GTACops test server). */
package org.bukkit.entity;

public class Fireball extends Projectile {
}
