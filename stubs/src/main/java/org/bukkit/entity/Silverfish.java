/* Stand-in for Bukkit's Silverfish (GTACops test server). */
package org.bukkit.entity;

public class Silverfish extends LivingEntity {
}
