// Stand-in for Bukkit's Player: an online player of the in-memory server, written only with the members the
// plug-ins call, plus what it has received (messages, titles, action bar, boss bars) for the console and tests.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.WeatherType;
import org.bukkit.block.Block;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class Player extends HumanEntity implements OfflinePlayer {
    private static final AtomicInteger NEXT_ADDRESS = new AtomicInteger(2);

    protected final CraftServer server;
    private final String name;
    private final InetSocketAddress address;
    private final Set<String> permissions = new HashSet<>();
    private final Set<Player> hidden = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<BaseComponent[]> componentMessages = new ArrayList<>();
    private final Map<Particle, Integer> particles = new EnumMap<>(Particle.class);
    private final Spigot spigot = new Spigot();
    private String displayName;
    private boolean allowFlight;
    private boolean flying;
    private float flySpeed = 0.1f;
    private float walkSpeed = 0.2f;
    private int foodLevel = 20;
    private long playerTime;
    private boolean playerTimeRelative = true;
    private WeatherType playerWeather;
    private String title;
    private String subtitle;
    private String actionBar;
    private String kickMessage;

    public Player(CraftServer server, String name, Location location) {
        super(location, EntityType.PLAYER, offlineUuid(name));
        this.server = server;
        this.name = name;
        this.displayName = name;
        try {
            int n = NEXT_ADDRESS.getAndIncrement();
            this.address = new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, (byte) (n >> 8), (byte) n}), 25565);
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The UUID an offline-mode server gives a name, so a player keeps it between joins. */
    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean isOnline() {
        return server.getPlayerExact(name) == this;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.show(name, message);
    }

    @Override
    public boolean isOp() {
        return server.isOperator(name);
    }

    public void setOp(boolean op) {
        server.setOperator(name, op);
    }

    /** Operators hold every permission; others only those given to them. */
    @Override
    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    /** Gives a permission, as a permissions plug-in would. */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    /** Says a line as the player types it: a command when it starts with '/', else chat. */
    public void chat(String message) {
        server.chat(this, message);
    }

    public void kickPlayer(String message) {
        kickMessage = message;
        server.quit(this);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName == null ? name : displayName;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        if (!allowFlight) flying = false;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        if (flying && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        this.flying = flying;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float speed) {
        checkSpeed(speed);
        this.flySpeed = speed;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float speed) {
        checkSpeed(speed);
        this.walkSpeed = speed;
    }

    private static void checkSpeed(float speed) {
        if (speed < -1 || speed > 1) throw new IllegalArgumentException(speed + " is too high");
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * Fixed values: the level here is always 0, and 7 is what Bukkit asks to reach level 1 from 0.
     */
    public int getExpToLevel() {
        return 7;
    }

    public int getLevel() {
        return 0;
    }

    /** Dying is handled by the server: the death event, its message, then a respawn. */
    @Override
    protected void die() {
        server.handleDeath(this);
    }

    /** Back at the world's spawn with full health, as after the respawn button. */
    public void respawn() {
        setHealth(getMaxHealth());
        foodLevel = 20;
        teleport(getWorld().getSpawnLocation());
    }

    /** Moves the player as walking would: the server fires the move event first, which may cancel it. */
    public void move(Location to) {
        server.move(this, to);
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public void setPlayerTime(long time, boolean relative) {
        playerTime = time;
        playerTimeRelative = relative;
    }

    /**
     * When not relative, Bukkit gives the start of the world's current day plus the set time, not
     * the set time alone.
     */
    public long getPlayerTime() {
        return playerTimeRelative ? getWorld().getTime() + playerTime : playerTime;
    }

    public boolean isPlayerTimeRelative() {
        return playerTimeRelative;
    }

    public void resetPlayerTime() {
        setPlayerTime(0, true);
    }

    public WeatherType getPlayerWeather() {
        return playerWeather;
    }

    public void setPlayerWeather(WeatherType type) {
        playerWeather = type;
    }

    public void resetPlayerWeather() {
        playerWeather = null;
    }

    public void sendTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        showTitleLine();
    }

    /**
     * The fade and stay times are ignored, unlike Bukkit, which sends them with the title.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendTitle(title, subtitle);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles.merge(particle, count, Integer::sum);
    }

    /** The first block along the line of sight that is not of a transparent material, else the last one in reach. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = getEyeLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = eye.getBlock();
        for (double d = 0; d <= maxDistance; d += 0.05) {
            block = new Location(getWorld(), eye.getX() + dx * d, eye.getY() + dy * d, eye.getZ() + dz * d).getBlock();
            if (transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType())) return block;
        }
        return block;
    }

    public Spigot spigot() {
        return spigot;
    }

    /** Spigot's extra chat methods: component messages in chat or on the action bar. */
    public class Spigot {
        public void sendMessage(BaseComponent... components) {
            sendMessage(ChatMessageType.CHAT, components);
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = TextComponent.toLegacyText(components);
            if (position == ChatMessageType.ACTION_BAR) {
                showActionBar(text);
            } else {
                componentMessages.add(components);
                Player.this.sendMessage(text);
            }
        }
    }

    /** Puts text on the action bar, as the server does for an action bar message or packet. */
    public void showActionBar(String text) {
        actionBar = text;
        server.show(name, "[action bar] " + text);
    }

    /** Puts a title or subtitle on screen, as the server does for a title packet. */
    public void showTitle(String title, String subtitle) {
        if (title != null) this.title = title;
        if (subtitle != null) this.subtitle = subtitle;
        showTitleLine();
    }

    /** Tells the console what title is on screen; an unset title or subtitle shows as empty. */
    private void showTitleLine() {
        server.show(name, "[title] " + (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
    }

    /** Tells the console that a boss bar appeared on this player's screen. */
    public void showBossBar(String title) {
        server.show(name, "[boss bar] " + title);
    }

    /** Every chat line received, with colour codes, in order. */
    public List<String> getReceivedMessages() {
        return messages;
    }

    /** The component messages received (clickable, with hover text). */
    public List<BaseComponent[]> getReceivedComponents() {
        return componentMessages;
    }

    public String getShownTitle() {
        return title;
    }

    public String getShownSubtitle() {
        return subtitle;
    }

    public String getShownActionBar() {
        return actionBar;
    }

    /** The titles of the boss bars this player sees now. */
    public List<String> getShownBossBars() {
        List<String> titles = new ArrayList<>();
        for (BossBar bar : server.getBossBars()) {
            if (bar.isVisible() && bar.getPlayers().contains(this)) titles.add(bar.getTitle());
        }
        return titles;
    }

    public Map<Particle, Integer> getSpawnedParticles() {
        return particles;
    }

    public String getKickMessage() {
        return kickMessage;
    }
}
