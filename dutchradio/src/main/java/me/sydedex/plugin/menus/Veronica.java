/*
 * Builds and handles a Bukkit chest menu of Radio Veronica stations. fillInventory writes seven
 * named wool items into the one static 18-slot inventory, shared by every viewer. onClick
 * recognises that menu by its title and stops any item from moving. It then matches the clicked
 * item's display name against each station label and opens that station's web address with
 * java.awt.Desktop. On success it tells the clicker what is playing and sends the configured
 * warning.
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

public class Veronica implements Listener {

	/**
	 * Returned by getInstance; nothing in this class assigns it.
	 */
	public static Veronica instance;

	
    public static Veronica getInstance() {
        return instance;
    }
	
	/**
	 * The title is built from the same '&' colour-code string that onClick compares against, so
	 * the two must change together or clicks will no longer be recognised. Being static, all
	 * players who open it see and share the same 18 slots, which is two rows of nine.
	 */
	public static Inventory veronica = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&b&lRadio Veronica"));

	/**
	 * Changes the given stack's meta in place and returns that same stack, so the result can be
	 * chained or placed directly into a slot. The lore list is a fixed-size view over the passed
	 * array.
	 */
	public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		item.setItemMeta(im);
		return item;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Guards the empty-slot click before any item method is called on the result.
		if(e.getCurrentItem() == null) {
			return;
		}
		// Compares the colour-translated title ignoring case; clicks in any other inventory fall
		// through untouched.
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lRadio Veronica"))) {
			// Cancelled before any further check, so even clicks on empty slots or on the player's
			// own inventory below the menu cannot move items while it is open.
			e.setCancelled(true);
			if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
				return;
			}

			// The menu closes on every non-air click, including one that matches no station.
			e.getWhoClicked().closeInventory();

			// Items without a display name (e.g. from the player's own inventory) match no station
			if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}

			// Matching uses contains on the coloured name, so the colour prefix added in
			// fillInventory does not matter. Each label check is a separate if; a name holding two
			// labels would run both branches.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | Main")) {

				try {
					// Desktop acts on the machine running this JVM, opening the address in that
					// host's default browser.
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/radio-veronica"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}


				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (normal)");
				// The warning text is read from the main plugin's config on each click, so edits
				// made after a config reload apply without rebuilding the menu.
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Same pattern as the main station: open the address, and only if that succeeds send
			// the now-playing line and the warning.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | Top 1000 Allertijden")) {


				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/top-1000-allertijden"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (Top 1000 Allertijden)");
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}

			// Label text must stay identical to the display name set for slot 2 in fillInventory.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | 00's Top 500")) {
				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/00s-top-500"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (00's Top 500)");
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}
			// Matches the item placed in slot 3.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | RockRadio")) {
				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/veronica-rockradio"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (RockRadio)");
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}

			// Matches the item placed in slot 4.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | Non-Stop")) {
				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/veronica-nonstop"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (Non-Stop)");
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}

			// Matches the item placed in slot 5.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | 80's Hits")) {
				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/veronica-80s-hits"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (80's Hits)");
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}

			// Matches the item placed in slot 6, the last station; no branch handles slots 7 to
			// 17.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Veronica | 90's Hits")) {
				e.getWhoClicked().closeInventory();
				try {
					Desktop d = Desktop.getDesktop();
					d.browse(new URI("http://www.radioveronica.nl/luister/stations/veronica-90s-hits"));
				} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
					e1.printStackTrace();
					return;
				}
				e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio Veronica (90's Hits)");
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));

			}



		}
	}

	/**
	 * Overwrites slots 0 to 6 of the shared static inventory each time it runs, so calling it
	 * again resets those items for every viewer rather than building a per-player copy. The player
	 * argument is not read.
	 */
	public void fillInventory(Player p) {

		// Wool data values alternate between 9 and 15 along the row, paired with DARK_AQUA and
		// DARK_GRAY names respectively.
		ItemStack main = new ItemStack(Material.WOOL, 1, (short) 9);
		ItemMeta mainMeta = main.getItemMeta();
		mainMeta.setDisplayName(ChatColor.DARK_AQUA + "Veronica | Main");
		// The blank first lore line puts a gap between the name and the description in the
		// tooltip.
		mainMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the main station of Radio Veronica!"));
		main.setItemMeta(mainMeta);
		veronica.setItem(0, main);

		ItemStack top1000 = new ItemStack(Material.WOOL, 1, (short) 15);
		ItemMeta top1000Meta = top1000.getItemMeta();
		// The text after the colour code is the exact label onClick searches for; renaming here
		// without updating onClick breaks that station.
		top1000Meta.setDisplayName(ChatColor.DARK_GRAY + "Veronica | Top 1000 Allertijden");
		top1000Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the TOP 1000 ALLERTIJDEN station of Radio Veronica!"));
		top1000.setItemMeta(top1000Meta);
		veronica.setItem(1, top1000);

		ItemStack Top500zeros = new ItemStack(Material.WOOL, 1, (short) 9);
		ItemMeta Top500zerosMeta = Top500zeros.getItemMeta();
		Top500zerosMeta.setDisplayName(ChatColor.DARK_AQUA + "Veronica | 00's Top 500");
		Top500zerosMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 00'S TOP 500 station of Radio Veronica!"));
		Top500zeros.setItemMeta(Top500zerosMeta);
		// Slot index only sets position; onClick does not check slots, only names.
		veronica.setItem(2, Top500zeros);

		ItemStack rockradio = new ItemStack(Material.WOOL, 1, (short) 15);
		ItemMeta rockradioMeta = rockradio.getItemMeta();
		rockradioMeta.setDisplayName(ChatColor.DARK_GRAY + "Veronica | RockRadio");
		rockradioMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the ROCKRADIO station of Radio Veronica!"));
		rockradio.setItemMeta(rockradioMeta);
		veronica.setItem(3, rockradio);

		ItemStack nonstop = new ItemStack(Material.WOOL, 1, (short) 9);
		ItemMeta nonstopMeta = nonstop.getItemMeta();
		nonstopMeta.setDisplayName(ChatColor.DARK_AQUA + "Veronica | Non-Stop");
		nonstopMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the NON-STOP station of Radio Veronica!"));
		nonstop.setItemMeta(nonstopMeta);
		// Slot 4 is the middle of the nine-slot first row.
		veronica.setItem(4, nonstop);


		ItemStack hits80 = new ItemStack(Material.WOOL, 1, (short) 15);
		ItemMeta hits80Meta = hits80.getItemMeta();
		hits80Meta.setDisplayName(ChatColor.DARK_GRAY + "Veronica | 80's Hits");
		hits80Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 80'S HITS station of Radio Veronica!"));
		hits80.setItemMeta(hits80Meta);
		veronica.setItem(5, hits80);

		ItemStack hits90 = new ItemStack(Material.WOOL, 1, (short) 9);
		ItemMeta hits90Meta = hits90.getItemMeta();
		hits90Meta.setDisplayName(ChatColor.DARK_AQUA + "Veronica | 90's Hits");
		hits90Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the 90'S HITS station of Radio Veronica!"));
		hits90.setItemMeta(hits90Meta);
		// Slots 7 through 17 are never filled and stay empty.
		veronica.setItem(6, hits90);
	}

}
