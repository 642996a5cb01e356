/* Stand-in for Bukkit's Slime (GTACops test server). */
package org.bukkit.entity;

public class Slime extends LivingEntity {
}
