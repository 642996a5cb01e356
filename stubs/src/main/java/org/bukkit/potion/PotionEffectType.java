/* Stand-in for Bukkit's PotionEffectType (GTACops test server): the effects that the plug-in gives. */
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, INCREASE_DAMAGE
}
