/* Stand-in for Bukkit's PigZombie (GTACops test server). */
package org.bukkit.entity;

public class PigZombie extends Zombie {
    private boolean angry;

    public void setAngry(boolean angry) {
        this.angry = angry;
    }

    public boolean isAngry() {
        return angry;
    }
}
