// Stand-in for Minecraft 1.8's Entity: an id, a position, a custom name and visibility.
package net.minecraft.server.v1_8_R3;

import java.util.concurrent.atomic.AtomicInteger;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100000);

    private final int id = NEXT_ID.getAndIncrement();
    protected final World world;
    public double locX;
    public double locY;
    public double locZ;
    private String customName;
    private boolean invisible;

    public Entity(World world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }
}
