/* Stand-in for Bukkit's Wither (GTACops test server). */
package org.bukkit.entity;

public class Wither extends LivingEntity {
}
