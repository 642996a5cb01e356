/* Stand-in for Bukkit's Giant (GTACops test server). */
package org.bukkit.entity;

public class Giant extends LivingEntity {
}
