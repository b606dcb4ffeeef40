// The stand-in server's console: starts the server with the plug-in jars named on the command line, reads lines
// that play the players and the console, and prints every message each player and the console receives.
//
//   java -jar standin-server.jar [--version 1.8.8] [--latest <resource>=<version>]... <plugin jar>...
//
// Lines: join <name> | quit <name> | op <name> | perm <name> <permission> | lang <name> <code>
//        | click <name> <slot> | move <name> <x> <y> <z> | <name>: /<command> <args> | <name>: <chat text>
//        | hold <name> [<material> [amount]] | tab <name> /<command> <args> | sign <name> <line>|<line>|...
//        | anvil <name> <new name> | damage <name or entity type> <amount> | interact <name> [entity type]
//        | shear <name> <entity type> | place <name> | break <name> | drop <name>
//        | /<command> <args> (the console) | stop
// The player's actions fire the events the game fires for them; what a player would see and no message tells is
// printed as [<name>] [<what>] ...
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import standin.UpdateApi;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        String version = "1.12.2";
        UpdateApi updateApi = new UpdateApi();
        System.setProperty(UpdateApi.PROPERTY, updateApi.getAddress());
        List<File> jars = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--version")) version = args[++i];
            else if (args[i].equals("--latest")) {
                String[] resource = args[++i].split("=", 2);
                updateApi.setLatest(Integer.parseInt(resource[0]), resource[1]);
            } else jars.add(new File(args[i]));
        }
        CraftServer server = new CraftServer(new File("server"), version);
        server.setOutput(System.out);
        server.loadPlugins(jars);
        System.out.println("Stand-in server " + server.getVersion() + " started. Type stop to stop.");

        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ticker");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.tick(1);
            }
        }, 50, 50, TimeUnit.MILLISECONDS);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            synchronized (server) {
                try {
                    // Only leading blanks go: a trailing one asks tab for the next argument.
                    run(server, line.stripLeading());
                } catch (RuntimeException e) {
                    System.out.println("Could not run '" + line + "': " + e);
                }
            }
        }
        ticker.shutdownNow();
        synchronized (server) {
            server.shutdown();
        }
        updateApi.stop();
    }

    private static void run(CraftServer server, String line) {
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            return;
        }
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            player(server, line.substring(0, colon)).chat(line.substring(colon + 2));
            return;
        }
        String[] w = line.split(" ");
        // What follows the name, for the lines whose text may hold blanks.
        String[] parts = line.split(" ", 3);
        String text = parts.length > 2 ? parts[2] : "";
        Player p;
        switch (w[0]) {
            case "join":
                server.join(w[1]);
                break;
            case "quit":
                server.quit(player(server, w[1]));
                break;
            case "op":
                player(server, w[1]).setOp(true);
                break;
            case "perm":
                player(server, w[1]).addPermission(w[2]);
                break;
            case "lang":
                AdvancedMultiLanguageAPI.setLanguageOfUuid(player(server, w[1]).getUniqueId().toString(), w[2]);
                break;
            case "click":
                p = player(server, w[1]);
                p.setItemOnCursor(null);
                if (!server.click(p, Integer.parseInt(w[2]))) System.out.println(w[1] + " has no inventory open");
                else if (p.getItemOnCursor() != null) server.show(w[1], "[picks up] " + p.getItemOnCursor().getType());
                break;
            case "move":
                p = player(server, w[1]);
                p.move(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                break;
            case "hold":
                p = player(server, w[1]);
                // Without a material: what the player holds, as hovering over it shows.
                if (w.length < 3) {
                    server.show(w[1], "[hand] " + describe(p.getItemInHand()));
                    break;
                }
                Material material = Material.getMaterial(w[2].toUpperCase());
                if (material == null) throw new IllegalArgumentException("no material " + w[2]);
                p.setItemInHand(new ItemStack(material, w.length > 3 ? Integer.parseInt(w[3]) : 1));
                break;
            case "tab":
                p = player(server, w[1]);
                List<String> offered = server.tabComplete(p, text.substring(1));
                server.show(w[1], "[tab] " + (offered == null ? "unknown command" : String.join(", ", offered)));
                break;
            case "sign": {
                String[] lines = {"", "", "", ""};
                String[] typed = text.split("\\|", 4);
                System.arraycopy(typed, 0, lines, 0, typed.length);
                p = player(server, w[1]);
                Block block = inFront(p);
                // In the game the sign already stands when this event fires, and a cancelled
                // change leaves it blank. Here a cancelled change places no sign at all.
                if (call(server, new SignChangeEvent(block, p, lines))) break;
                block.setType(Material.SIGN_POST);
                server.show(w[1], "[sign] " + String.join(" | ", lines));
                break;
            }
            case "anvil": {
                // The held item goes into an anvil, the renamed copy is taken out of the result slot into the hand.
                p = player(server, w[1]);
                // The game fires PrepareAnvilEvent when the inputs change and takes experience
                // levels for the rename. Here the result is put in its slot directly, no
                // experience is taken, and only the click event fires.
                ItemStack held = held(p);
                Inventory anvil = server.createInventory(null, InventoryType.ANVIL);
                ItemStack result = held.clone();
                ItemMeta meta = result.getItemMeta();
                meta.setDisplayName(text);
                result.setItemMeta(meta);
                anvil.setItem(0, held);
                anvil.setItem(2, result);
                p.openInventory(anvil);
                server.click(p, 2);
                p.closeInventory();
                p.setItemInHand(p.getItemOnCursor());
                server.show(w[1], "[anvil] " + p.getItemOnCursor().getItemMeta().getDisplayName());
                break;
            }
            case "damage": {
                Entity hit = server.getPlayerExact(w[1]);
                if (hit == null) hit = nearest(server.getWorlds().get(0), server.getWorlds().get(0).getSpawnLocation(), w[1]);
                List<Effect> effects = hit.getWorld().getPlayedEffects();
                int before = effects.size();
                double damage = Double.parseDouble(w[2]);
                // The game fires an attack as an EntityDamageByEntityEvent, so listeners for that
                // event get nothing here. The health taken below is the typed amount, not the
                // event's damage: a listener that changes the damage has no effect, while in the
                // game the changed damage is what counts. Only cancelling is honoured.
                boolean cancelled = call(server, new EntityDamageEvent(hit, EntityDamageEvent.DamageCause.ENTITY_ATTACK, damage));
                for (Effect effect : effects.subList(before, effects.size())) server.show(hit.getWorld().getName(), "[effect] " + effect);
                if (!cancelled && hit instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) hit;
                    living.setHealth(Math.max(0, living.getHealth() - damage));
                }
                break;
            }
            case "interact":
                p = player(server, w[1]);
                // Without an entity type, a right click into the air.
                if (w.length < 3) {
                    call(server, new PlayerInteractEvent(p));
                    break;
                }
                Entity clicked = nearest(p.getWorld(), p.getLocation(), w[2]);
                call(server, new PlayerInteractEntityEvent(p, clicked));
                server.show(w[1], "[rides] " + (clicked.getPassenger() == p ? clicked.getName() : "nothing"));
                break;
            case "shear":
                p = player(server, w[1]);
                // The game fires this event only when the player holds shears. Here it fires
                // whatever the player holds.
                call(server, new PlayerShearEntityEvent(p, nearest(p.getWorld(), p.getLocation(), w[2])));
                break;
            case "place": {
                p = player(server, w[1]);
                Material block = held(p).getType();
                if (!block.isBlock()) throw new IllegalArgumentException(w[1] + " holds no block");
                Block at = inFront(p);
                Material was = at.getType();
                // The game places the block first and takes it back when the event is cancelled.
                at.setType(block);
                if (call(server, new BlockPlaceEvent(at, p))) at.setType(was);
                else server.show(w[1], "[place] " + block + " at " + at.getX() + " " + at.getY() + " " + at.getZ());
                break;
            }
            case "break": {
                p = player(server, w[1]);
                Block at = inFront(p);
                if (at.getType() == Material.AIR) throw new IllegalArgumentException("no block in front of " + w[1]);
                if (call(server, new BlockBreakEvent(at, p))) break;
                server.show(w[1], "[break] " + at.getType() + " at " + at.getX() + " " + at.getY() + " " + at.getZ());
                at.setType(Material.AIR);
                break;
            }
            case "drop": {
                p = player(server, w[1]);
                ItemStack held = held(p);
                Item item = new Item(p.getEyeLocation());
                if (call(server, new PlayerDropItemEvent(p, item))) break;
                p.setItemInHand(null);
                p.getWorld().addEntity(item);
                server.show(w[1], "[drop] " + held.getType() + " x " + held.getAmount());
                break;
            }
            default:
                System.out.println("Unknown line. Try: join, quit, op, perm, lang, click, move, hold, tab, sign, anvil, damage, "
                        + "interact, shear, place, break, drop, <name>: <text or /command>, /<command>, stop");
        }
    }

    /** Fires the event through the plug-ins; true when one of them cancelled it. */
    private static boolean call(CraftServer server, Event event) {
        server.getPluginManager().callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    private static ItemStack held(Player p) {
        ItemStack held = p.getItemInHand();
        if (held.getType() == Material.AIR) throw new IllegalArgumentException(p.getName() + " holds nothing");
        return held;
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        String text = item.getType() + " x " + item.getAmount() + (item.getDurability() == 0 ? "" : ", damage " + item.getDurability());
        if (meta == null) return text;
        if (meta.hasDisplayName()) text += ", named " + meta.getDisplayName();
        if (meta.getLore() != null) text += ", lore " + meta.getLore();
        if (!meta.getEnchants().isEmpty()) text += ", enchantments " + meta.getEnchants();
        if (meta instanceof BookMeta) text += ", title " + ((BookMeta) meta).getTitle() + ", by " + ((BookMeta) meta).getAuthor();
        if (meta instanceof SkullMeta) text += ", head of " + ((SkullMeta) meta).getOwner();
        return text;
    }

    /** The block before the player's feet, in the direction the player faces. */
    private static Block inFront(Player p) {
        Location at = p.getLocation();
        double yaw = Math.toRadians(at.getYaw());
        return at.add(-Math.sin(yaw), 0, Math.cos(yaw)).getBlock();
    }

    /** The entity of that type in the world that is nearest to the place. */
    private static Entity nearest(World world, Location from, String type) {
        EntityType entityType = EntityType.valueOf(type.toUpperCase());
        Entity found = null;
        for (Entity entity : world.getEntities()) {
            if (entity.getType() == entityType && (found == null || distance(entity, from) < distance(found, from))) found = entity;
        }
        if (found == null) throw new IllegalArgumentException("no " + type + " in " + world.getName());
        return found;
    }

    private static double distance(Entity entity, Location from) {
        Location at = entity.getLocation();
        return Math.pow(at.getX() - from.getX(), 2) + Math.pow(at.getY() - from.getY(), 2) + Math.pow(at.getZ() - from.getZ(), 2);
    }

    private static Player player(CraftServer server, String name) {
        Player p = server.getPlayerExact(name);
        if (p == null) throw new IllegalArgumentException(name + " is not online");
        return p;
    }
}
