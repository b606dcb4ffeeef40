// Stand-in for CraftBukkit 1.8's CraftWorld: the worlds of a server set to 1.8, with the handle Utils casts to.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.World;
import org.bukkit.WorldType;

public class CraftWorld extends World {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(String name, Environment environment, WorldType type, File folder) {
        super(name, environment, type, folder);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
