/*
 * Rebroadcasts every chat line itself. The sender's stored chat colour is prefixed first, then the
 * event is cancelled and a separate copy is sent to each online player. Recipients whose name
 * appears in the message see it highlighted. Senders with the colour permission get '&' codes
 * translated, and senders with the placeholder permission get placeholders resolved for each
 * recipient. The chatcolor command fills and opens the colour menu, whose choice is stored in the
 * data file that colourMessage reads.
 */
package me.sydedex.plugin.events;

import me.clip.placeholderapi.PlaceholderAPI;
import me.sydedex.plugin.Main;
import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.inventories.ChatColors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ColourChat implements Listener, CommandExecutor {

    /**
     * Shared settings singleton, taken once when the listener is built; its data file holds each
     * player's chosen colour under '<uuid>.chatcolor'.
     */
    SettingsManager manager = SettingsManager.getInstance();

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // The chosen colour goes on the message before any copy of it is sent.
        colourMessage(e);
        // The two branches differ only in whether '&' codes typed by the sender are translated.
        // Both cancel the event, so the server's own broadcast never goes out and only the copies
        // below are seen.
        if (e.getPlayer().hasPermission("utilities.colorchat")) {
            e.setCancelled(true);
            // For each recipient, exactly one of the four checks below fires. Which one depends on
            // whether the message contains the recipient's name and whether the sender may use
            // placeholders. Example: Alex, colour red, writes 'hi Sam'; Sam gets 'Alex: §chi '
            // followed by Sam's name in aqua underline and a reset.
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (e.getMessage().contains(p.getName()) && !e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    if (p.getName() == e.getPlayer().getName()) {
                        p.sendMessage(e.getPlayer().getName() + ": " + ChatColor.translateAlternateColorCodes('&', e.getMessage()));
                    } else {
                        // replaceAll takes the recipient's name as a regular expression and wraps
                        // every match in aqua underline followed by a reset. The branch above,
                        // taken when the names compare equal, sends the line without this
                        // wrapping.
                        p.sendMessage(e.getPlayer().getName() + ": " + ChatColor.translateAlternateColorCodes('&', e.getMessage().replaceAll(p.getName(), ChatColor.AQUA + "" + ChatColor.UNDERLINE + p.getName() + ChatColor.RESET)));
                    }
                }
                if (e.getMessage().contains(p.getName()) && e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    if (p.getName() == e.getPlayer().getName()) {
                        // setPlaceholders is given the recipient, not the sender, so a placeholder
                        // such as a player-name one resolves differently for each reader.
                        p.sendMessage(PlaceholderAPI.setPlaceholders(p, e.getPlayer().getName() + ": " + ChatColor.translateAlternateColorCodes('&', e.getMessage())));
                    } else {
                        p.sendMessage(PlaceholderAPI.setPlaceholders(p, e.getPlayer().getName() + ": " + ChatColor.translateAlternateColorCodes('&', e.getMessage().replaceAll(p.getName(), ChatColor.AQUA + "" + ChatColor.UNDERLINE + p.getName() + ChatColor.RESET))));
                    }
                }
                // Without a name match, the line goes out unchanged apart from colour translation.
                if (!e.getMessage().contains(p.getName()) && !e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    p.sendMessage(e.getPlayer().getName() + ": " + ChatColor.translateAlternateColorCodes('&', e.getMessage()));
                }
                if (!e.getMessage().contains(p.getName()) && e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    p.sendMessage(PlaceholderAPI.setPlaceholders(p, e.getPlayer().getName() + ": " + ChatColor.translateAlternateColorCodes('&', e.getMessage())));
                }
            }
        } else {
            // Same dispatch as above, but the message text is sent raw, so any '&' codes stay
            // literal. The colour prefix added by colourMessage was already translated there.
            e.setCancelled(true);
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (e.getMessage().contains(p.getName()) && !e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    if (p.getName() == e.getPlayer().getName()) {
                        p.sendMessage(e.getPlayer().getName() + ": " + e.getMessage());
                    } else {
                        // Name highlighting still applies here; only the sender's own '&' codes
                        // are left untranslated.
                        p.sendMessage(e.getPlayer().getName() + ": " + e.getMessage().replaceAll(p.getName(), ChatColor.AQUA + "" + ChatColor.UNDERLINE + p.getName() + ChatColor.RESET));
                    }
                }
                if (e.getMessage().contains(p.getName()) && e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    if (p.getName() == e.getPlayer().getName()) {
                        p.sendMessage(PlaceholderAPI.setPlaceholders(p, e.getPlayer().getName() + ": " + e.getMessage()));
                    } else {
                        p.sendMessage(PlaceholderAPI.setPlaceholders(p, e.getPlayer().getName() + ": " + e.getMessage().replaceAll(p.getName(), ChatColor.AQUA + "" + ChatColor.UNDERLINE + p.getName() + ChatColor.RESET)));
                    }
                }
                if (!e.getMessage().contains(p.getName()) && !e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    p.sendMessage(e.getPlayer().getName() + ": " + e.getMessage());
                }
                if (!e.getMessage().contains(p.getName()) && e.getPlayer().hasPermission("utilities.placeholdertalk")) {
                    p.sendMessage(PlaceholderAPI.setPlaceholders(p, e.getPlayer().getName() + ": " + e.getMessage()));
                }
            }
        }
    }

    /**
     * Prefixes the message with the '&' code of the colour stored for the sender by the chat color
     * menu. At most one colour applies.
     */
    private void colourMessage(AsyncPlayerChatEvent e) {
        // The constant is on the left, so a null lookup for a player with no stored colour matches
        // nothing and the message is left unchanged.
        if ("dark_blue".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            // Example: the stored value 'dark_blue' puts '&1' in front, and translation turns it
            // into the section-sign colour code before the rest of the chat handling sees the
            // message.
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&1" + e.getMessage()));
            return;
        }
        if ("dark_green".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&2" + e.getMessage()));
            return;
        }
        if ("dark_aqua".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&3" + e.getMessage()));
            return;
        }
        if ("dark_red".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&4" + e.getMessage()));
            return;
        }
        if ("dark_purple".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&5" + e.getMessage()));
            return;
        }
        if ("gold".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&6" + e.getMessage()));
            return;
        }
        if ("gray".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&7" + e.getMessage()));
            return;
        }
        if ("dark_gray".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&8" + e.getMessage()));
            return;
        }
        if ("blue".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&9" + e.getMessage()));
            return;
        }
        if ("black".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&0" + e.getMessage()));
            return;
        }
        if ("green".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&a" + e.getMessage()));
            return;
        }
        if ("aqua".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&b" + e.getMessage()));
            return;
        }
        if ("red".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&c" + e.getMessage()));
            return;
        }
        if ("pink".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&d" + e.getMessage()));
            return;
        }
        if ("yellow".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&e" + e.getMessage()));
            return;
        }
        // Values outside these sixteen names fall through every check and add no colour.
        if ("white".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".chatcolor"))) {
            e.setMessage(ChatColor.translateAlternateColorCodes('&', "&f" + e.getMessage()));
            return;
        }
    }

    public boolean onCommand (CommandSender sender, Command cmd, String Label, String[] args){
        if (cmd.getName().equalsIgnoreCase("chatcolor")) {
            // The console cannot open an inventory, so it only gets a message, and the command
            // still counts as handled.
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must specify a color and a player to give the color to");
                return true;
            }
            Player p = (Player) sender;
            // ChatColors.color is a static inventory reached through the class, so it is filled
            // for this player right before it is opened.
            Main.getInstance().getChatColors().fillInventory(p);
            p.openInventory(ChatColors.color);
            return true;
        }
        // Returning false for any other command name lets Bukkit show that command's usage text.
        return false;
    }
}
