// Stand-in for Bukkit's Entity: an entity of the in-memory world, written only with the members the plug-ins call.
package org.bukkit.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uuid;
    private final EntityType type;
    protected Location location;
    private boolean dead;
    private Entity passenger;
    private String customName;

    /**
     * Bukkit's Entity is an interface that the server implements; here it is a class that tests
     * build directly from a location and a type, with a random UUID.
     */
    public Entity(Location location, EntityType type) {
        this(location, type, UUID.randomUUID());
    }

    protected Entity(Location location, EntityType type, UUID uuid) {
        this.location = location.clone();
        this.type = type;
        this.uuid = uuid;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    /** The type's name in words, such as "Sheep" or "Mushroom Cow", or the custom name. */
    public String getName() {
        if (customName != null) return customName;
        StringBuilder name = new StringBuilder();
        for (String word : type.name().toLowerCase().split("_")) {
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /** A copy, as in Bukkit: changing it does not move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        if (passenger != null) passenger.location = to.clone();
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public void remove() {
        dead = true;
        getWorld().removeEntity(this);
    }

    public Entity getPassenger() {
        return passenger;
    }

    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        if (passenger != null) passenger.location = location.clone();
        return true;
    }
}
