// Stand-in for Minecraft 1.8's World, the handle behind a CraftWorld.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class World {
    public World(CraftWorld world) {
    }
}
