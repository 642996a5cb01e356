/* Stand-in for Bukkit's Wolf (GTACops test server). */
package org.bukkit.entity;

public class Wolf extends LivingEntity {
}
