/* Stand-in for Bukkit's MagmaCube (GTACops test server). */
package org.bukkit.entity;

public class MagmaCube extends Slime {
}
