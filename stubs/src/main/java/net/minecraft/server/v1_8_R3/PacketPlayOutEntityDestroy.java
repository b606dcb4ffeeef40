// Stand-in for Minecraft 1.8's PacketPlayOutEntityDestroy.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutEntityDestroy implements Packet<Object> {
    private final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids;
    }

    @Override
    public void showTo(CraftPlayer player) {
        for (int id : ids) player.destroyEntity(id);
    }
}
