/* Stand-in for Bukkit's Blaze (GTACops test server). */
package org.bukkit.entity;

public class Blaze extends LivingEntity {
}
