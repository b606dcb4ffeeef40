/*
 * Builds and serves a Bukkit chest menu of eighteen radio stations, one per slot, and reacts to
 * clicks in it. fillInventory writes wool items with colored display names into the static
 * Skyradio inventory, which is created once when the class loads and is shared by every caller.
 * onClick recognises the menu by its translated title, cancels every click made while it is open,
 * and picks a station by searching the clicked item's display name for a fixed substring. A
 * matching branch closes the view, asks java.awt.Desktop to open that station's web address, then
 * tells the clicker what is playing and sends the configured warnMessage. The display names set in
 * fillInventory and the substrings tested in onClick must stay in step, or a slot stops
 * responding.
 */
package me.sydedex.plugin.menus;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

import me.sydedex.plugin.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkyRadio implements Listener {

	public static SkyRadio instance;

	/**
	 * Returns the static instance field as it stands, with no lazy creation, so the result is null
	 * until some code assigns that field.
	 */
	public static SkyRadio getInstance() {
		return instance;
	}

	/**
	 * One 18-slot inventory (two rows of nine) with no holder, built once at class load and shared
	 * by all players, so every viewer sees the same items. Its title is the same translated string
	 * onClick compares against; changing one without the other detaches the click handler from the
	 * menu.
	 */
	public static Inventory Skyradio = Bukkit.createInventory(null, 18,
			ChatColor.translateAlternateColorCodes('&', "&a&lSkyRadio"));

	/**
	 * Edits the meta taken from the stack and writes it back with setItemMeta, since the meta from
	 * getItemMeta does not change the stack until stored. Returns the same stack that was passed
	 * in. A null lore array makes Arrays.asList throw NullPointerException before anything is set.
	 */
	public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		item.setItemMeta(im);
		return item;
	}

	/**
	 * Runs for every inventory click on the server, so the title test below is what limits it to
	 * the station menu. After the guards, each station branch tests the display name
	 * independently.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {

		// Returns at once when the event carries no current item, before the menu title is looked
		// at.
		if (e.getCurrentItem() == null) {
			return;
		}

		// getInventory gives the top inventory of the open view, so this also holds for clicks in
		// the player's own lower inventory while the menu is open. The comparison ignores case but
		// includes the section-sign color codes, so the title must be rebuilt with the same '&'
		// codes.
		if (e.getInventory().getName()
				.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&a&lSkyRadio"))) {

			// Cancelling before any item checks means nothing can be taken from or put into the
			// view while the menu is open, even when the click hits an empty slot or a non-station
			// item.
			e.setCancelled(true);
			// Air marks an empty slot; such a stack has no display name to search, so the handler
			// stops here.
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
				return;
			}
			// Items without a display name (e.g. from the player's own inventory) are not stations
			if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			// contains is used rather than equals because every name begins with a color code and
			// the main item has extra leading text: "§fRadio SkyRadio | Main" still contains
			// "SkyRadio | Main". Each name set in fillInventory contains just one of the tested
			// substrings, so one branch runs per click even though the checks are separate ifs.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Main")) {

				// Closed before the browser call, so the menu is gone even when browsing then
				// fails.
				e.getWhoClicked().closeInventory();
				// If browsing fails, the trace is printed and the chat messages below are not
				// sent.
				try {
					// Desktop.getDesktop and browse act on the machine running the server JVM, not
					// on the clicking player's game client.
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				// Reached only after browse returned without throwing.
				e.getWhoClicked()
						.sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (normal)");
				// warnMessage is read from Main's config on each successful click, and its '&'
				// codes are turned into colors before sending.
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Same steps as the main branch; only the substring, the address and the announced
			// name differ, and all three must agree with the slot-1 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-hits"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked()
						.sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// "SkyRadio | Summer Hits" does not contain "SkyRadio | Hits", since that substring
			// needs " | " directly before "Hits"; so the Hits branch above does not also fire for
			// this item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Summer Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-summerhits"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Summer Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-3 item; the two words must keep their exact spacing and capitals,
			// because contains is case-sensitive.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Love Songs")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-lovesongs"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Love Songs)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-4 item; the apostrophe is part of the substring, so a name written
			// with a different quote character would not match.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | 00's Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-00s"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (00's Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-5 item, following the same decade pattern as the branch above.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | 10's Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-10s"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (10's Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-6 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | 80's Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-80s"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (80's Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-7 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | 90's Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-90s"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (90's Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-8 item, the last one in the first row.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Christmas")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-christmas"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Christmas)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-9 item, the first one in the second row.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Feel Good Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-feel-good-hits"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio SkyRadio (Feel Good Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-10 item; the substring includes the hyphen in "Non-Stop", so both
			// parts must stay together in the display name.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Non-Stop Ed Sheeran")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-popup"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Non-Stop Ed Sheeran)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-11 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Lounge")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-lounge"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Lounge)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// The four Running Hits branches are told apart only by the level word at the end of
			// each substring; "SkyRadio | Running Hits" alone would match all four items. This one
			// matches the slot-12 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Running Hits Expert")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-running-hits-expert"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Running Hits Expert)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-13 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Running Hits Gevorderd")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-running-hits-gevorderd"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Running Hits Gevorderd)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-14 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Running Hits Starter")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-running-hits-starter"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Running Hits Starter)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-15 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Running Hits Stretch")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-running-hits-stretch"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Running Hits Stretch)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-16 item.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Singer Songwriter")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-singer-songwriter"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Singer Songwriter)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the slot-17 item, the last slot of the menu.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio | Smooth Hits")) {

				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("https://player.talparadio.nl/brand/sky-radio/sky-radio-smooth-hits"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "SkyRadio (Smooth Hits)");
				e.getWhoClicked()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().getConfig().getString("warnMessage")));

			}
		}
	}

	/**
	 * Writes eighteen new item stacks into slots 0 to 17 of the shared Skyradio inventory,
	 * replacing whatever those slots held. Calling it again rebuilds identical items, so repeated
	 * calls leave the menu unchanged.
	 */
	public void fillInventory(Player p) {

		// SkyRadio

		ItemStack main = new ItemStack(Material.WOOL, 1, (short) 0);
		// Name colors follow the wool data value: data 0 (white wool under legacy Material.WOOL)
		// gets WHITE and data 5 (lime) gets GREEN. They alternate, so even slots are white and odd
		// slots green, e.g. slot 0 white, slot 1 green, slot 17 green.
		ItemMeta mainMeta = main.getItemMeta();
		// The only name with text before "SkyRadio |"; onClick still finds it because it searches
		// with contains.
		mainMeta.setDisplayName(ChatColor.WHITE + "Radio SkyRadio | Main");
		// The lore opens with a one-space line, which shows as a blank row between the name and
		// the description in the tooltip.
		mainMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the main station of SkyRadio!"));
		// setItemMeta stores the edited meta; without it the name and lore would not reach the
		// stack.
		main.setItemMeta(mainMeta);
		// Slot indexes 0 to 17 fill both rows of the 18-slot inventory exactly; an index of 18 or
		// more lies outside it.
		Skyradio.setItem(0, main);

		// Odd slot, so data-5 wool with a green name; the name must keep "SkyRadio | Hits" for the
		// Hits branch in onClick.
		ItemStack hits = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta hitsMeta = hits.getItemMeta();
		hitsMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Hits");
		hitsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the HITS station of SkyRadio!"));
		hits.setItemMeta(hitsMeta);
		Skyradio.setItem(1, hits);

		// The name must keep the text "SkyRadio | Summer Hits" for the Summer Hits branch in
		// onClick to run.
		ItemStack summerhits = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta summerhitsMeta = summerhits.getItemMeta();
		summerhitsMeta.setDisplayName(ChatColor.WHITE + "SkyRadio | Summer Hits");
		summerhitsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the SUMMER HITS station of SkyRadio!"));
		summerhits.setItemMeta(summerhitsMeta);
		Skyradio.setItem(2, summerhits);

		ItemStack lovesongs = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta lovesongsMeta = lovesongs.getItemMeta();
		lovesongsMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Love Songs");
		lovesongsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the LOVE SONGS station of SkyRadio!"));
		lovesongs.setItemMeta(lovesongsMeta);
		Skyradio.setItem(3, lovesongs);

		// The "00's" text here is the same string onClick searches for; the lore repeats it in
		// capitals, which onClick never reads.
		ItemStack hits00 = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta hits00Meta = hits00.getItemMeta();
		hits00Meta.setDisplayName(ChatColor.WHITE + "SkyRadio | 00's Hits");
		hits00Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 00'S HITS station of SkyRadio!"));
		hits00.setItemMeta(hits00Meta);
		Skyradio.setItem(4, hits00);

		ItemStack hits10 = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta hits10Meta = hits10.getItemMeta();
		hits10Meta.setDisplayName(ChatColor.GREEN + "SkyRadio | 10's Hits");
		hits10Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 10'S HITS station of SkyRadio!"));
		hits10.setItemMeta(hits10Meta);
		Skyradio.setItem(5, hits10);

		ItemStack hits80 = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta hits80Meta = hits80.getItemMeta();
		hits80Meta.setDisplayName(ChatColor.WHITE + "SkyRadio | 80's Hits");
		hits80Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 80'S HITS station of SkyRadio!"));
		hits80.setItemMeta(hits80Meta);
		Skyradio.setItem(6, hits80);

		ItemStack hits90 = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta hits90Meta = hits90.getItemMeta();
		hits90Meta.setDisplayName(ChatColor.GREEN + "SkyRadio | 90's Hits");
		hits90Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 90'S HITS station of SkyRadio!"));
		hits90.setItemMeta(hits90Meta);
		Skyradio.setItem(7, hits90);

		// Slot 8 closes the first row of nine; the next item starts the second row.
		ItemStack christmas = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta christmasMeta = christmas.getItemMeta();
		christmasMeta.setDisplayName(ChatColor.WHITE + "SkyRadio | Christmas");
		christmasMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the CHRISTMAS station of SkyRadio!"));
		christmas.setItemMeta(christmasMeta);
		Skyradio.setItem(8, christmas);

		// Slot 9 is the first slot of the second row; it is odd, so it gets data-5 wool and a
		// green name.
		ItemStack feelgood = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta feelgoodMeta = feelgood.getItemMeta();
		feelgoodMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Feel Good Hits");
		feelgoodMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the FEEL GOOD HITS station of SkyRadio!"));
		feelgood.setItemMeta(feelgoodMeta);
		Skyradio.setItem(9, feelgood);

		ItemStack es = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta esMeta = es.getItemMeta();
		esMeta.setDisplayName(ChatColor.WHITE + "SkyRadio | Non-Stop Ed Sheeran");
		esMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the NON-STOP ED SHEERAN HITS station of SkyRadio!"));
		es.setItemMeta(esMeta);
		Skyradio.setItem(10, es);

		ItemStack lounge = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta loungeMeta = lounge.getItemMeta();
		loungeMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Lounge");
		loungeMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the LOUNGE station of SkyRadio!"));
		lounge.setItemMeta(loungeMeta);
		Skyradio.setItem(11, lounge);

		// The three-letter variable names here stand for the Running Hits levels; only the display
		// names matter to onClick.
		ItemStack rhe = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta rheMeta = rhe.getItemMeta();
		rheMeta.setDisplayName(ChatColor.WHITE + "SkyRadio | Running Hits Expert");
		rheMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the RUNNING HITS EXPERT station of SkyRadio!"));
		rhe.setItemMeta(rheMeta);
		Skyradio.setItem(12, rhe);

		ItemStack rhg = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta rhgMeta = rhg.getItemMeta();
		rhgMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Running Hits Gevorderd");
		rhgMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the RUNNING HITS GEVORDERD station of SkyRadio!"));
		rhg.setItemMeta(rhgMeta);
		Skyradio.setItem(13, rhg);

		ItemStack rhs = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta rhsMeta = rhs.getItemMeta();
		rhsMeta.setDisplayName(ChatColor.WHITE + "SkyRadio | Running Hits Starter");
		rhsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the RUNNING HITS STARTER station of SkyRadio!"));
		rhs.setItemMeta(rhsMeta);
		Skyradio.setItem(14, rhs);

		ItemStack rhStretch = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta rhStretchMeta = rhStretch.getItemMeta();
		rhStretchMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Running Hits Stretch");
		rhStretchMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the RUNNING HITS STRETCH station of SkyRadio!"));
		rhStretch.setItemMeta(rhStretchMeta);
		Skyradio.setItem(15, rhStretch);

		// Even slot, so data-0 wool with a white name, matching the alternation above.
		ItemStack ss = new ItemStack(Material.WOOL, 1, (short) 0);
		ItemMeta ssMeta = ss.getItemMeta();
		ssMeta.setDisplayName(ChatColor.WHITE + "SkyRadio | Singer Songwriter");
		ssMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the SINGER SONGWRITER station of SkyRadio!"));
		ss.setItemMeta(ssMeta);
		Skyradio.setItem(16, ss);

		// Last item, placed in slot 17; any extra station would need a larger inventory, since all
		// eighteen slots are now taken.
		ItemStack sh = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta shMeta = sh.getItemMeta();
		shMeta.setDisplayName(ChatColor.GREEN + "SkyRadio | Smooth Hits");
		shMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the SMOOTH HITS station of SkyRadio!"));
		sh.setItemMeta(shMeta);
		// After this call every slot holds a station item, so any click on a non-empty menu slot
		// reaches one of the branches in onClick.
		Skyradio.setItem(17, sh);

	}
}
