/* Stand-in for Bukkit's Snowman (GTACops test server). */
package org.bukkit.entity;

public class Snowman extends LivingEntity {
}
