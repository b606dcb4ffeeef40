// Stand-in for Bukkit's World: an in-memory world with time, weather, a spawn point, entities and a flat ground
// of stone up to y 63 under any blocks that were set.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A concrete in-memory class here, where Bukkit's World is an interface; nothing is read from or
 * written to the world folder, which is only stored and handed back.
 */
public class World {
    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    public static final int GROUND = 63;

    private final String name;
    private final Environment environment;
    private final WorldType worldType;
    private final File folder;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Effect> effects = new ArrayList<>();
    private long time;
    private boolean storm;
    private boolean thundering;
    private Location spawn;

    public World(String name, Environment environment, WorldType worldType, File folder) {
        this.name = name;
        this.environment = environment;
        this.worldType = worldType;
        this.folder = folder;
        this.spawn = new Location(this, 0.5, GROUND + 1, 0.5);
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public WorldType getWorldType() {
        return worldType;
    }

    public File getWorldFolder() {
        return folder;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = ((time % 24000) + 24000) % 24000;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    /** Every entity in this world, players included, as a copy that may be changed while looping. */
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>(entities);
        all.addAll(getPlayers());
        return all;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getWorld() == this) players.add(p);
        }
        return players;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type.isAlive() ? new LivingEntity(location, type) : new Entity(location, type);
        addEntity(entity);
        return entity;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(location, item);
        addEntity(dropped);
        return dropped;
    }

    public LightningStrike strikeLightning(Location location) {
        LightningStrike strike = new LightningStrike(location);
        addEntity(strike);
        return strike;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public void playEffect(Location location, Effect effect, int data) {
        // Only records the effect for getPlayedEffects; the location and data are ignored and no
        // player is shown anything, whereas Bukkit plays the effect for nearby players.
        effects.add(effect);
    }

    /** The effects played in this world, in order. */
    public List<Effect> getPlayedEffects() {
        return effects;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getTypeAt(int x, int y, int z) {
        Material set = blocks.get(List.of(x, y, z));
        if (set != null) return set;
        return y <= GROUND && y >= 0 ? Material.STONE : Material.AIR;
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    /** The y just above the highest solid block at x and z. */
    public int getHighestBlockYAt(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (getTypeAt(x, y, z).isSolid()) return y + 1;
        }
        return 0;
    }

    public Block getHighestBlockAt(int x, int z) {
        return getBlockAt(x, getHighestBlockYAt(x, z), z);
    }

    public Block getHighestBlockAt(Location location) {
        return getHighestBlockAt(location.getBlockX(), location.getBlockZ());
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
