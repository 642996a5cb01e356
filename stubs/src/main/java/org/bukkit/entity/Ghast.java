/* Stand-in for Bukkit's Ghast (GTACops test server). */
package org.bukkit.entity;

public class Ghast extends LivingEntity {
}
