/* Stand-in for Bukkit's Creeper (GTACops test server). */
package org.bukkit.entity;

public class Creeper extends LivingEntity {
}
