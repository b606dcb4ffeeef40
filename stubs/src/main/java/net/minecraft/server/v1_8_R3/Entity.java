// Stand-in for Minecraft 1.8's Entity: an id and a custom name; its position and visibility do not reach the
// stand-in client, which only shows a named entity's name as a boss bar.
package net.minecraft.server.v1_8_R3;

import java.util.concurrent.atomic.AtomicInteger;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100000);

    private final int id = NEXT_ID.getAndIncrement();
    private String customName;

    public Entity(World world) {
    }

    public int getId() {
        return id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setInvisible(boolean invisible) {
    }
}
