// Stand-in for Minecraft 1.8's PlayerConnection: packets sent through it reach its player's client.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet<?> packet) {
        packet.showTo(player);
    }
}
