// Stand-in for Fanciful's FancyMessage: builds a chat line of parts, each with a colour, styles, hover text and a
// link, handed on to bungeecord-chat components.
package mkremins.fanciful;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FancyMessage {
    private final List<TextComponent> parts = new ArrayList<>();

    public FancyMessage(String firstPartText) {
        then(firstPartText);
    }

    private TextComponent latest() {
        return parts.get(parts.size() - 1);
    }

    public FancyMessage then(String text) {
        parts.add(new TextComponent(text));
        return this;
    }

    /**
     * Fanciful throws IllegalArgumentException when the argument is not a colour; this stub sets
     * any code it is given as the part's colour.
     */
    public FancyMessage color(ChatColor color) {
        latest().setColor(net.md_5.bungee.api.ChatColor.getByChar(color.getChar()));
        return this;
    }

    public FancyMessage style(ChatColor... styles) {
        for (ChatColor style : styles) {
            switch (style) {
                case BOLD: latest().setBold(true); break;
                case ITALIC: latest().setItalic(true); break;
                case UNDERLINE: latest().setUnderlined(true); break;
                case STRIKETHROUGH: latest().setStrikethrough(true); break;
                case MAGIC: latest().setObfuscated(true); break;
                default: throw new IllegalArgumentException(style + " is not a style");
            }
        }
        return this;
    }

    /** Hover text of one or more lines. */
    public FancyMessage tooltip(String... lines) {
        latest().setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(String.join("\n", lines))));
        return this;
    }

    public FancyMessage link(String url) {
        latest().setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
        return this;
    }

    public void send(Player player) {
        player.spigot().sendMessage(parts.toArray(new BaseComponent[0]));
    }
}
