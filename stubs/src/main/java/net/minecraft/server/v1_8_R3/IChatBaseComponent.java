// Stand-in for Minecraft 1.8's IChatBaseComponent: chat text read from its JSON form through bungeecord-chat.
package net.minecraft.server.v1_8_R3;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface IChatBaseComponent {
    /** The text with its section-sign colour codes. */
    String toLegacyText();

    class ChatSerializer {
        /** Reads a JSON chat component; malformed JSON throws, as on a real server. */
        public static IChatBaseComponent a(String json) {
            String text = TextComponent.toLegacyText(ComponentSerializer.parse(json));
            return () -> text;
        }
    }
}
