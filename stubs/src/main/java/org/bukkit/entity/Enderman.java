/* Stand-in for Bukkit's Enderman (GTACops test server). */
package org.bukkit.entity;

public class Enderman extends LivingEntity {
}
