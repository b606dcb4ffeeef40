// Stand-in for Bukkit's Fireball.
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Projectile {
    public Fireball(Location location) {
        super(location, EntityType.FIREBALL);
    }

    protected Fireball(Location location, EntityType type) {
        super(location, type);
    }
}
