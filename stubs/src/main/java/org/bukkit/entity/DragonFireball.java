// Stand-in for Bukkit's DragonFireball.
package org.bukkit.entity;

import org.bukkit.Location;

public class DragonFireball extends Fireball {
    public DragonFireball(Location location) {
        super(location, EntityType.DRAGON_FIREBALL);
    }
}
