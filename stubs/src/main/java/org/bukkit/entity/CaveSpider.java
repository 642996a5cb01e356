/* Stand-in for Bukkit's CaveSpider (GTACops test server). */
package org.bukkit.entity;

public class CaveSpider extends Spider {
}
