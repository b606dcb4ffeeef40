// Stand-in for Minecraft 1.8's PacketPlayOutChat: position 2 is the action bar, else chat.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutChat implements Packet<Object> {
    private final IChatBaseComponent component;
    private final byte position;

    public PacketPlayOutChat(IChatBaseComponent component, byte position) {
        this.component = component;
        this.position = position;
    }

    @Override
    public void showTo(CraftPlayer player) {
        if (position == 2) player.showActionBar(component.toLegacyText());
        else player.sendMessage(component.toLegacyText());
    }
}
