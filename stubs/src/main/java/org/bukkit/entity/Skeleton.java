/* Stand-in for Bukkit's Skeleton (GTACops test server). */
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
}
