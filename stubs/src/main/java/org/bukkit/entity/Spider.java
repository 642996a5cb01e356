/* Stand-in for Bukkit's Spider (GTACops test server). */
package org.bukkit.entity;

public class Spider extends LivingEntity {
}
