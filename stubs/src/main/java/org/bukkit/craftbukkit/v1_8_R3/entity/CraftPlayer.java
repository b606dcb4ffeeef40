// Stand-in for CraftBukkit 1.8's CraftPlayer: the players of a server set to 1.8, whose connection takes the
// packets Utils sends (chat, title, entity spawn and destroy) and shows them as a 1.8 client would.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Map<Integer, String> dragonBars = new LinkedHashMap<>();

    public CraftPlayer(CraftServer server, String name, Location location) {
        super(server, name, location);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** A named living entity spawned for this client shows its name as a boss bar, until it is destroyed. */
    public void showEntity(int entityId, String customName) {
        if (customName != null) {
            dragonBars.put(entityId, customName);
            showBossBar(customName);
        }
    }

    public void destroyEntity(int entityId) {
        dragonBars.remove(entityId);
    }

    @Override
    public List<String> getShownBossBars() {
        List<String> titles = super.getShownBossBars();
        titles.addAll(dragonBars.values());
        return titles;
    }
}
