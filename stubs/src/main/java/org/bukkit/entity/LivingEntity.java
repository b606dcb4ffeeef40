// Stand-in for Bukkit's LivingEntity: an entity with health, which dies at 0.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private double health = 20;

    public LivingEntity(Location location, EntityType type) {
        super(location, type);
    }

    protected LivingEntity(Location location, EntityType type, java.util.UUID uuid) {
        super(location, type, uuid);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Fixed at 20 for every type, unlike Bukkit, where the maximum depends on the mob.
     */
    public double getMaxHealth() {
        return 20;
    }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + "(" + health + ")");
        }
        this.health = health;
        if (health == 0) die();
    }

    /** A mob that dies is removed from its world. */
    protected void die() {
        remove();
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    /** Launches a projectile from the eyes, in the direction faced. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        try {
            T launched = projectile.getConstructor(Location.class).newInstance(getEyeLocation());
            launched.setShooter(this);
            getWorld().addEntity(launched);
            return launched;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot launch " + projectile.getSimpleName(), e);
        }
    }
}
