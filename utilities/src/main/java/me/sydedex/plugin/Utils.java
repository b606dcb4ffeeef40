/*
 * Static helpers that give players and the console feedback: localized error messages, action
 * bars, titles and boss bars, plus nickname, warp and home lookups. Localized text comes from the
 * plugin config under messages.<language>.<key>. The language is looked up with
 * AdvancedMultiLanguageAPI by the player's UUID, EN is the fallback, and '&' colour codes are
 * translated before sending. Methods ending in _18 build raw net.minecraft.server v1_8_R3 packets
 * and cast to CraftPlayer, so they need a server of that version; the rest use the Bukkit and
 * Spigot API. Timed displays are scheduled on Main.getInstance(), and stored data is read through
 * SettingsManager.
 */
package me.sydedex.plugin;

import java.util.HashMap;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_8_R3.EntityEnderDragon;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitScheduler;

public class Utils implements Listener {

    // Error messages
    public static void mustBePlayer(CommandSender sender) {
        sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
    }
    public static void noPermissionMessage(Player player) {
        player.sendMessage(getMessage(player, "noPermission"));
    }

    /**
     * Player-only form: getMessage gives the same language lookup and EN fallback as the
     * CommandSender overload below.
     */
    @Deprecated
    public static void tooManyArguments(Player player) {
        player.sendMessage(getMessage(player, "tooManyArguments"));
    }
    /**
     * For a player, looks them up again by name to get their UUID and language, then sends
     * messages.<language>.tooManyArguments, or messages.EN.tooManyArguments if that path is
     * absent. For example, a player whose language is NL and who has no NL entry gets the EN text.
     * Any other sender gets fixed red English text rather than config text.
     */
    public static void tooManyArguments(CommandSender sender) {
        if(sender instanceof Player) {
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(Bukkit.getPlayer(sender.getName()).getUniqueId().toString());
            if (!Main.getInstance().getConfig().contains("messages."+(language.toString())+".tooManyArguments")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.tooManyArguments")));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages."+language.toString()+".tooManyArguments")));
            }
        } else {
            sender.sendMessage(ChatColor.RED + "You gave too many arguments");
        }
    }

    @Deprecated
    public static void notEnoughArguments(Player player) {
        player.sendMessage(getMessage(player, "notEnoughArguments"));
    }
    /**
     * Same lookup, EN fallback and console text as tooManyArguments(CommandSender), with the
     * notEnoughArguments key.
     */
    public static void notEnoughArguments(CommandSender sender) {
        if(sender instanceof Player) {
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(Bukkit.getPlayer(sender.getName()).getUniqueId().toString());
            if (!Main.getInstance().getConfig().contains("messages."+language.toString()+".notEnoughArguments")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.notEnoughArguments")));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages."+language.toString()+".notEnoughArguments")));
            }
        } else {
            sender.sendMessage(ChatColor.RED + "You must give more arguments");
        }
    }

    @Deprecated
    public static void playerNotOnline(Player player) {
        player.sendMessage(getMessage(player, "playerNotOnline"));
    }
    /**
     * Same pattern as above, with the playerNotOnline key.
     */
    public static void playerNotOnline(CommandSender sender) {
        if(sender instanceof Player) {
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(Bukkit.getPlayer(sender.getName()).getUniqueId().toString());
            if (!Main.getInstance().getConfig().contains("messages."+language.toString()+".playerNotOnline")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.playerNotOnline")));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages."+language.toString()+".playerNotOnline")));
            }
        } else {
            sender.sendMessage(ChatColor.RED + "That player is not online");
        }
    }

    @Deprecated
    public static void worldNotExist(Player player) {
        player.sendMessage(getMessage(player, "worldNotExist"));
    }
    /**
     * Same pattern as above, with the worldNotExist key.
     */
    public static void worldNotExist(CommandSender sender) {
        if(sender instanceof Player) {
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(Bukkit.getPlayer(sender.getName()).getUniqueId().toString());
            if (!Main.getInstance().getConfig().contains("messages."+language.toString()+".worldNotExist")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.worldNotExist")));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages."+language.toString()+".worldNotExist")));
            }
        } else {
            sender.sendMessage(ChatColor.RED + "That world doesn't exist");
        }
    }

    @Deprecated
    public static void entityNotExist(Player player) {
        player.sendMessage(getMessage(player, "entityNotExist"));
    }
    /**
     * Same pattern as above, with the entityNotExist key.
     */
    public static void entityNotExist(CommandSender sender) {
        if(sender instanceof Player) {
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(Bukkit.getPlayer(sender.getName()).getUniqueId().toString());
            if (!Main.getInstance().getConfig().contains("messages."+language.toString()+".entityNotExist")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.entityNotExist")));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages."+language.toString()+".entityNotExist")));
            }
        } else {
            sender.sendMessage(ChatColor.RED + "That entity doesn't exist");
        }
    }


    /**
     * Returns the colored message for the player's language, or the EN one when that language
     * lacks the path.
     */
    public static String getMessage(Player player, String path) {
        String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(player.getUniqueId().toString());
        // contains checks the full path, so a language section that has other keys but not this
        // one still falls back to EN. For example, language NL and path noPermission read
        // messages.NL.noPermission if present, else messages.EN.noPermission.
        if(!Main.getInstance().getConfig().contains("messages."+language.toString()+"."+path)) {
            return ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN."+path));
        } else {
            return ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages."+language.toString()+"."+path));
        }
    }
    /**
     * The same for any sender: a player gets their language, the console the EN message.
     */
    public static String getMessage(CommandSender sender, String path) {
        if(sender instanceof Player) {
            return getMessage((Player) sender, path);
        }
        // Non-player senders such as the console skip the language lookup and always get the EN
        // entry.
        return ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN."+path));
    }

    // Spigot action bar
    public static void sendActionMessage(Player player, String message){
        // fromLegacyText splits the §-coloured string into components, so the colours carry over
        // to the action bar.
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', message)));
    }

    // 1.8 Style Action bar
    public static void sendActionMessage_18(Player player, String message) {
        // Chat position byte 2 puts the text on the action bar rather than in chat. Backslashes
        // and quotes in the message are escaped for the JSON.
        PacketPlayOutChat packet = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + ChatColor.translateAlternateColorCodes('&', message).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), (byte) 2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
    }


    // Bukkit boss bar
    public static void sendBossBar(Player player, String text, BarColor color) {
        // Each call makes a new bar. No reference is returned and no timer is set, so this code
        // never hides the bar again.
        BossBar bb = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', text), color, BarStyle.SOLID);
        bb.addPlayer(player);
        bb.setVisible(true);
    }
    public static void sendBossBar(Player player, String text, BarColor color, BarStyle style) {
        BossBar bb = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', text), color, style);
        bb.addPlayer(player);
        bb.setVisible(true);
    }
    public static void sendBossBar(Player player, String text, BarColor color, BarStyle style, double progress) {
        // Bukkit bars take progress from 0.0 (empty) to 1.0 (full); for example, 0.5 shows a
        // half-filled bar.
        BossBar bb = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', text), color, style);
        bb.setProgress(progress);
        bb.addPlayer(player);
        bb.setProgress(progress);
        bb.setVisible(true);
    }
    public static void sendBossBar(Player player, String text, BarColor color, BarStyle style, double progress, int seconds) {
        BossBar bb = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', text), color, style);
        bb.setProgress(progress);
        bb.addPlayer(player);
        bb.setVisible(true);
        // When the delay ends, the task removes the player and hides the bar. The delay is in
        // ticks at 20 per second, so seconds = 5 becomes 100 ticks.
        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
        scheduler.scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {

            @Override
            public void run() {
                bb.removePlayer(player);
                bb.setVisible(false);
            }
        }, 20*seconds);
    }

    // 1.8 Style Title
    public static void sendTitle_18(Player player, String mainTitle, String subTitle) {
        // Fade-in 20, stay 40 and fade-out 20 ticks give one second in, two seconds shown and one
        // second out. Both texts go into the JSON as given, with no '&' colour translation.
        PacketPlayOutTitle maintitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + mainTitle + "\"}"), 20, 40 ,20);
        PacketPlayOutTitle subtitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subTitle + "\"}"), 20, 40 ,20);

        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(maintitle);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitle);
    }


    // 1.8 Style boss bar: an invisible named dragon below the player, removed after the given seconds
    public static void sendBossBar_18(Player player, String text, long seconds) {
        Location loc = player.getLocation();
        WorldServer world = ((CraftWorld) player.getLocation().getWorld()).getHandle();
        EntityEnderDragon dragon = new EntityEnderDragon(world);
        // The dragon is offset 30 blocks along -X and 100 blocks down from the player's position;
        // for example, a player at (10, 70, 5) gets it at (-20, -30, 5).
        dragon.setLocation(loc.getX() - 30, loc.getY() - 100, loc.getZ(), 0, 0);
        dragon.setCustomName(ChatColor.translateAlternateColorCodes('&', text));
        dragon.setInvisible(true);
        // The dragon is never added to the world. Only this spawn packet exists, so only this
        // player's client shows it.
        Packet<?> pack = new PacketPlayOutSpawnEntityLiving(dragon);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(pack);

        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), () -> {
        	// With no server-side entity to remove, the dragon is cleared from the client by
        	// sending a destroy packet with its id. The delay is 20 ticks per second, so 3 seconds
        	// is 60 ticks.
        	PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[]{dragon.getId()});
            ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
        }, 20*seconds);
    }

    // Misc
    public static String getNickname(Player p) {
        // Reads the stored value under <uuid>.nickname in SettingsManager's data and translates
        // '&' codes on read, so the stored text keeps its '&' form.
        return ChatColor.translateAlternateColorCodes('&', SettingsManager.getInstance().getData().getString(p.getUniqueId().toString()+".nickname"));
    }
    public static void setNickname(Player p, String nickname) {
        // Stored as given and written to disk at once through saveData, so each call costs a file
        // save.
        SettingsManager.getInstance().getData().set(p.getUniqueId().toString()+".nickname", nickname);
        SettingsManager.getInstance().saveData();
    }

    /**
     * Static, so one map is shared by every caller for as long as the class is loaded; it holds
     * one Location per Player object.
     */
    public static HashMap<Player, Location> lastLocation = new HashMap<>();

    public static String getWarps() {
        // getKeys(false) lists only the top-level warp names. Their set string "[spawn, shop]"
        // becomes "spawn, shop" by deleting every bracket, and an empty set gives an empty string.
        String warps = SettingsManager.getInstance().getWarps().getKeys(false).toString();
        return warps.replaceAll("\\[", "").replaceAll("\\]","");
    }

    public static String getHomes(Player p) {
        // A player who never made a home has no section under their UUID: no homes, an empty list.
        if (!SettingsManager.getInstance().getHomes().isConfigurationSection(p.getUniqueId().toString())) return "";
        // Takes the home names directly under the player's UUID section and strips brackets the
        // same way as getWarps.
        String homes = SettingsManager.getInstance().getHomes().getConfigurationSection(p.getUniqueId().toString()).getKeys(false).toString();
        return homes.replaceAll("\\[", "").replaceAll("\\]","");
    }
}
