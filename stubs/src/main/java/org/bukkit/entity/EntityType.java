/* Stand-in for Bukkit's EntityType (GTACops test server): the types that the plug-in spawns. */
package org.bukkit.entity;

public enum EntityType {
    PIG_ZOMBIE(PigZombie.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
