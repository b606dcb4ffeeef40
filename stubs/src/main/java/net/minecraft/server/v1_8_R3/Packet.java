// Stand-in for Minecraft 1.8's Packet: here each packet shows itself on the client it reaches.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public interface Packet<T> {
    void showTo(CraftPlayer player);
}
