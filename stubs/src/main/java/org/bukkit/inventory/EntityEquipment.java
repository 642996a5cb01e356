/* Stand-in for Bukkit's EntityEquipment (GTACops test server): what a mob holds and wears. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps items only for printing; Bukkit also offers getters and drop chances.
 */
public class EntityEquipment {
    private final Map<String, ItemStack> items = new LinkedHashMap<String, ItemStack>();

    public void setItemInHand(ItemStack item) {
        items.put("hand", item);
    }

    public void setHelmet(ItemStack item) {
        items.put("helmet", item);
    }

    public void setChestplate(ItemStack item) {
        items.put("chestplate", item);
    }

    public void setLeggings(ItemStack item) {
        items.put("leggings", item);
    }

    public void setBoots(ItemStack item) {
        items.put("boots", item);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
