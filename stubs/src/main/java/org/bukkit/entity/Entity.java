/* Stand-in for Bukkit's Entity (GTACops test server): a thing with a place in a world. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {
    private final UUID uuid;
    private Location location;
    private String customName;
    private EntityDamageEvent lastDamageCause;

    protected Entity() {
        this(UUID.randomUUID());
    }

    protected Entity(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    /** The custom name where one is set, else the type's name. */
    public String getName() {
        return customName != null ? customName : getClass().getSimpleName();
    }

    public void setCustomName(String name) {
        customName = name;
    }

    /** Nothing is drawn on this server, so the name shows in the console alone. */
    public void setCustomNameVisible(boolean visible) {
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Moves the entity, taking it into the target's world. */
    public void teleport(Location to) {
        remove();
        location = to;
        to.getWorld().getEntities().add(this);
    }

    public void remove() {
        if (location != null) {
            location.getWorld().getEntities().remove(this);
        }
    }

    /** The other entities of this world within x, y and z blocks on each axis. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity other : getWorld().getEntities()) {
            Location l = other.getLocation();
            if (other != this && Math.abs(l.getX() - location.getX()) <= x
                    && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
                near.add(other);
            }
        }
        return near;
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }
}
