/* Stand-in for Bukkit's Zombie (GTACops test server). */
package org.bukkit.entity;

public class Zombie extends LivingEntity {
}
