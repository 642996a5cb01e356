/* Stand-in for Bukkit's LivingEntity (GTACops test server): health, gear, effects, target, killer. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private double health = getMaxHealth();
    private Player killer;
    private LivingEntity target;
    private final EntityEquipment equipment = new EntityEquipment();
    private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

    protected LivingEntity() {
    }

    protected LivingEntity(UUID uuid) {
        super(uuid);
    }

    public double getMaxHealth() {
        return 20;
    }

    public double getHealth() {
        return health;
    }

    /** As on a server, health outside 0 to the maximum is refused; at 0 the entity leaves its world. */
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ": " + health);
        }
        this.health = health;
        if (health == 0) {
            remove();
        }
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    /** No mob despawns on this server. */
    public void setRemoveWhenFarAway(boolean remove) {
    }
}
