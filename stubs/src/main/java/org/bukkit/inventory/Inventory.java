/* Stand-in for Bukkit's Inventory and PlayerInventory (GTACops test server): numbered slots of item stacks. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /** Puts each stack into the first free slot; a stack that finds none is lost. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < contents.length; slot++) {
                if (contents[slot] == null) {
                    contents[slot] = item;
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        List<String> filled = new ArrayList<String>();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                filled.add(slot + ": " + contents[slot]);
            }
        }
        return filled.toString();
    }
}
