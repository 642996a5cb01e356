/*
 * Two kinds of storage: the main inventory and the ender chest.
 */
package me.gabri.worldinventories;

public enum InventoryType {

    INVENTORY,
    ENDERCHEST

}
