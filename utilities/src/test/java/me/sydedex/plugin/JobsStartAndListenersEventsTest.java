/*
 * Drives the plugin's listeners on a test server. Players join through PluginTest helpers, and
 * events are fired through the plugin manager or by chatting and clicking. Results are read from
 * received messages, sign lines, the cursor item, a world's played effects and an entity's
 * passenger. Permissions and config settings are changed inside each test to show both the allowed
 * and the refused case.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** U66 chat, U67 colour codes on signs and in anvils, U68 blood, U69 riding, U70 shearing. */
class JobsStartAndListenersEventsTest extends PluginTest {

    /**
     * Prefix the chat listener puts before a reader's own name; a reset code follows the name.
     */
    private final String highlight = ChatColor.AQUA + "" + ChatColor.UNDERLINE;

    /**
     * The first loaded world, where every block, entity and effect in these tests lives.
     */
    private World world() {
        return server.getWorlds().get(0);
    }

    // U66 chat

    @Test
    void everyReaderGetsTheLineWithTheirOwnNameHighlighted() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        // said is called on each player first so that, as the assertions expect, each list then
        // holds only the chat line.
        said(alice);
        said(bob);
        said(carol);

        alice.chat("hi Bob and Alice");

        // The sender's own copy is not highlighted even though it contains "Alice", and Carol, who
        // is not named, gets the plain line.
        assertEquals(List.of("Alice: hi Bob and Alice"), alice.getReceivedMessages());
        assertEquals(List.of("Alice: hi " + highlight + "Bob" + ChatColor.RESET + " and Alice"), bob.getReceivedMessages());
        assertEquals(List.of("Alice: hi Bob and Alice"), carol.getReceivedMessages());
        assertTrue(server.getConsoleSender().getReceivedMessages().stream().noneMatch(l -> l.contains("hi Bob")));
    }

    @Test
    void colourCodesInChatOnlyForThoseAllowed() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        alice.addPermission("utilities.colorchat");
        said(bob);

        // Both players send the same colour code, and only Alice's is translated.
        alice.chat("&ahello Bob");
        bob.chat("&ahello");

        // Bob's highlight follows the translated green, and the sender also receives their own
        // line, here Bob's untranslated one.
        assertEquals(List.of("Alice: " + ChatColor.GREEN + "hello " + highlight + "Bob" + ChatColor.RESET, "Bob: &ahello"),
                bob.getReceivedMessages());
    }

    @Test
    void placeholdersInChatOnlyForThoseAllowed() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        alice.addPermission("utilities.placeholdertalk");

        // Only the permitted player's %utilities_world% becomes the world's name, here "world".
        assertEquals(List.of("Alice: I am in world"), run(alice, "I am in %utilities_world%"));
        assertEquals(List.of("Bob: I am in %utilities_world%"), run(bob, "I am in %utilities_world%"));
    }

    // U67 colour codes on signs and in anvil renames

    @Test
    void colourCodesOnSignLinesForThoseAllowed() {
        Player alice = join("Alice");
        alice.addPermission("utilities.colorsigns");
        Player bob = join("Bob");

        // Both signs get the same four lines, including a null and an empty one, which have to
        // come through unchanged.
        SignChangeEvent aliceSign = new SignChangeEvent(world().getBlockAt(1, 64, 1), alice, new String[]{"&aShop", null, "", "&b&lOpen"});
        SignChangeEvent bobSign = new SignChangeEvent(world().getBlockAt(2, 64, 1), bob, new String[]{"&aShop", null, "", "&b&lOpen"});
        Bukkit.getPluginManager().callEvent(aliceSign);
        Bukkit.getPluginManager().callEvent(bobSign);

        // "&b&lOpen" stacks two codes into aqua then bold; Bob, lacking utilities.colorsigns,
        // keeps the raw lines.
        assertArrayEquals(new String[]{ChatColor.GREEN + "Shop", null, "", ChatColor.AQUA + "" + ChatColor.BOLD + "Open"}, aliceSign.getLines());
        assertArrayEquals(new String[]{"&aShop", null, "", "&b&lOpen"}, bobSign.getLines());
    }

    private static ItemStack named(String name) {
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /** The player takes an item named "&cBlade" out of a slot of an inventory of the type, and its name then. */
    private String takeRenamed(Player p, InventoryType type, int slot) {
        // No holder is given, so only the inventory's type and the clicked slot separate the cases
        // below.
        Inventory inventory = Bukkit.createInventory(null, type);
        inventory.setItem(slot, named("&cBlade"));
        p.openInventory(inventory);
        // Clicking the slot puts its item on the cursor, and its name is read from there.
        server.click(p, slot);
        return p.getItemOnCursor().getItemMeta().getDisplayName();
    }

    @Test
    void colourCodesInAnAnvilRenameWhenTheResultIsTakenByThoseAllowed() {
        Player alice = join("Alice");
        alice.addPermission("utilities.coloranvils");
        Player bob = join("Bob");

        // Only the anvil's result slot, clicked by a permitted player, turns "&cBlade" into red
        // "Blade"; an input slot, a chest's slot 2 and a player without the permission all leave
        // the code as typed.
        assertEquals(ChatColor.RED + "Blade", takeRenamed(alice, InventoryType.ANVIL, 2));
        assertEquals("&cBlade", takeRenamed(alice, InventoryType.ANVIL, 0));
        assertEquals("&cBlade", takeRenamed(alice, InventoryType.CHEST, 2));
        assertEquals("&cBlade", takeRenamed(bob, InventoryType.ANVIL, 2));
    }

    // U68 blood

    private void damage(Entity entity, double amount) {
        // Each call fires one attack-damage event of the given amount at the entity.
        Bukkit.getPluginManager().callEvent(new EntityDamageEvent(entity, DamageCause.ENTITY_ATTACK, amount));
    }

    @Test
    void bloodOnADamagedPlayerOrMob() {
        Player alice = join("Alice");
        Entity zombie = world().spawnEntity(world().getSpawnLocation(), EntityType.ZOMBIE);

        damage(alice, 4);
        damage(zombie, 2);

        // One step-sound effect per damaged entity, the player's and the zombie's.
        assertEquals(List.of(Effect.STEP_SOUND, Effect.STEP_SOUND), world().getPlayedEffects());
    }

    @Test
    void noBloodForNoDamageDroppedItemsArmourStandsOrWhenItsSettingIsOff() {
        Player alice = join("Alice");
        Entity zombie = world().spawnEntity(world().getSpawnLocation(), EntityType.ZOMBIE);
        // Zero damage gives no effect, and neither do dropped items or armour stands damaged by 3.
        damage(alice, 0);
        damage(zombie, 0);
        damage(world().spawnEntity(world().getSpawnLocation(), EntityType.DROPPED_ITEM), 3);
        damage(world().spawnEntity(world().getSpawnLocation(), EntityType.ARMOR_STAND), 3);
        assertEquals(List.of(), world().getPlayedEffects());

        // The config is changed in place and the very next damage already follows it.
        Main.getInstance().getConfig().set("settings.bloodOnPlayers", false);
        damage(alice, 4);
        assertEquals(List.of(), world().getPlayedEffects());
        damage(zombie, 4);
        // With bloodOnPlayers off, only the zombie's hit makes an effect.
        assertEquals(List.of(Effect.STEP_SOUND), world().getPlayedEffects());

        Main.getInstance().getConfig().set("settings.bloodOnPlayers", true);
        Main.getInstance().getConfig().set("settings.bloodOnMobs", false);
        damage(zombie, 4);
        damage(alice, 4);
        // The list keeps earlier effects: the zombie's from before plus Alice's make two, while
        // the zombie's new hit, with bloodOnMobs off, adds none.
        assertEquals(List.of(Effect.STEP_SOUND, Effect.STEP_SOUND), world().getPlayedEffects());
    }

    // U69 riding

    private Player holdingASaddle(String name) {
        Player p = join(name);
        p.setItemInHand(new ItemStack(Material.SADDLE));
        return p;
    }

    /**
     * said runs before the event so that a later said holds only the click's messages, as the
     * riding tests expect.
     */
    private void rightClick(Player p, Entity entity) {
        said(p);
        Bukkit.getPluginManager().callEvent(new PlayerInteractEntityEvent(p, entity));
    }

    @Test
    void aPlayerWithASaddleRidesAnEntityOfATypeTheyMayRide() {
        Player alice = holdingASaddle("Alice");
        // Riding permissions are per entity type, named after the EntityType constant.
        alice.addPermission("utilities.ride.PIG");
        Entity pig = world().spawnEntity(world().getSpawnLocation(), EntityType.PIG);

        rightClick(alice, pig);

        assertSame(alice, pig.getPassenger());
        assertEquals(List.of("You are now riding a pig"), said(alice));
    }

    @Test
    void noRideWithoutTheTypesPermissionOrASaddleOrOnATakenEntity() {
        Player alice = holdingASaddle("Alice");
        alice.addPermission("utilities.ride.PIG");
        Entity cow = world().spawnEntity(world().getSpawnLocation(), EntityType.COW);
        // The cow is refused because Alice holds only utilities.ride.PIG, even though she has a
        // saddle.
        rightClick(alice, cow);
        assertNull(cow.getPassenger());

        Player bob = join("Bob");
        bob.addPermission("utilities.ride.PIG");
        Entity pig = world().spawnEntity(world().getSpawnLocation(), EntityType.PIG);
        rightClick(bob, pig);
        assertNull(pig.getPassenger());

        Player carol = holdingASaddle("Carol");
        carol.addPermission("utilities.ride.PIG");
        rightClick(alice, pig);
        rightClick(carol, pig);
        // A pig already carrying Alice keeps her, and Carol is neither mounted nor told anything.
        assertSame(alice, pig.getPassenger());
        assertEquals(List.of(), said(carol));
    }

    // U70 shearing

    @Test
    void shearingTellsThePlayerInTheirLanguage() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        // Bob's language is set to NL by his UUID string, so his message comes in Dutch while
        // Alice, left unset, gets English.
        AdvancedMultiLanguageAPI.setLanguageOfUuid(bob.getUniqueId().toString(), "NL");
        Entity sheep = world().spawnEntity(world().getSpawnLocation(), EntityType.SHEEP);
        said(alice);
        said(bob);

        Bukkit.getPluginManager().callEvent(new PlayerShearEntityEvent(alice, sheep));
        Bukkit.getPluginManager().callEvent(new PlayerShearEntityEvent(bob, world().spawnEntity(world().getSpawnLocation(), EntityType.MUSHROOM_COW)));

        assertEquals(List.of("You sheared a Sheep"), said(alice));
        // The entity type appears spaced and capitalised, e.g. MUSHROOM_COW as "Mushroom Cow".
        assertEquals(List.of("Je hebt een Mushroom Cow geschoren"), said(bob));
    }
}
