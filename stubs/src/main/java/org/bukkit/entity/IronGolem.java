/* Stand-in for Bukkit's IronGolem (GTACops test server). */
package org.bukkit.entity;

public class IronGolem extends LivingEntity {
}
