// Stand-in for Minecraft 1.8's PacketPlayOutSpawnEntityLiving: a 1.8 client shows a named mob's name as a boss bar.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {
    private final int id;
    private final String customName;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        this.id = entity.getId();
        this.customName = entity.getCustomName();
    }

    @Override
    public void showTo(CraftPlayer player) {
        player.showEntity(id, customName);
    }
}
