// Stand-in for Minecraft 1.8's PacketPlayOutTitle: sets the title or the subtitle on screen.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutTitle implements Packet<Object> {
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, CLEAR, RESET
    }

    private final EnumTitleAction action;
    private final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
    }

    /**
     * TIMES, CLEAR and RESET do nothing here, and the fade times are ignored, unlike Minecraft,
     * where these set the timings or clear or reset the title.
     */
    @Override
    public void showTo(CraftPlayer player) {
        if (action == EnumTitleAction.TITLE) player.showTitle(text.toLegacyText(), null);
        if (action == EnumTitleAction.SUBTITLE) player.showTitle(null, text.toLegacyText());
    }
}
