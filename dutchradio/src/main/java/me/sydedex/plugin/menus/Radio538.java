/*
 * Builds a shared 18-slot chest menu of Radio 538 station buttons and reacts when a player clicks
 * one. fillInventory places ten named wool items into the static Radio538 inventory. onClick is a
 * Bukkit event listener: it recognises that menu by its title and each button by a fragment of its
 * display name. On a match it closes the menu, asks java.awt.Desktop to open that station's web
 * player URL, and then sends a now-playing line plus the plugin's configured warnMessage. The
 * display names set in fillInventory and the fragments tested in onClick must stay in step, or a
 * button does nothing when clicked.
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

public class Radio538 implements Listener {
	
	/**
	 * Holder read by getInstance; it stays null until some code assigns it.
	 */
	public static Radio538 instance;
	
    public static Radio538 getInstance() {
        return instance;
    }
    
	/**
	 * One Inventory object, created when the class loads, with no holder and 18 slots (two rows of
	 * nine), so every player who opens it sees the same contents. Its title, after '&' codes
	 * become section-sign colour codes, is the exact string onClick compares against, so the two
	 * literals must stay identical.
	 */
	public static Inventory Radio538 = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&a&lRadio 538"));
	
	/**
	 * Writes the given name and lore onto the item's own meta and returns that same ItemStack, so
	 * calls can be chained; the array entries become lore lines in the same order.
	 */
	public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }
	
	
	/**
	 * Runs for every inventory click on the server, so it first filters down to clicks made while
	 * this menu is open. The station checks are separate ifs rather than else-ifs; at most one
	 * fires per click because no button's display name contains another button's fragment.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// A click on an empty slot can report a null current item; returning here keeps the
		// getItemMeta calls below from being reached.
		if(e.getCurrentItem() == null) {
			return;
		}
		// getInventory() gives the top inventory of the open view, so this title match succeeds
		// both for clicks on the menu and for clicks in the player's own inventory below it. The
		// comparison ignores case, and any other inventory with the same title also matches.
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&a&lRadio 538"))) {
			// Cancelling before any further check stops items being taken out of or put into the
			// menu. It also blocks clicks in the player's own inventory while the menu is open,
			// even when they match no button.
			e.setCancelled(true);
			// Items without a display name (e.g. from the player's own inventory) are not station buttons
			if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR
					|| !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}else {
				// contains rather than equals lets the leading colour code pass: the stored name
				// is DARK_PURPLE followed by "Radio 538 | Main", which contains this fragment. The
				// same holds for every branch below.
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Radio 538 | Main")) {
					// The menu closes before the link is opened, so it stays closed even if
					// opening the link fails.
					e.getWhoClicked().closeInventory();
				    try {
						// Where the JVM has no desktop support, getDesktop or browse throws
						// UnsupportedOperationException (HeadlessException is a subclass of it),
						// which the catch below handles.
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/radio-538"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						// Failures to open the link are only printed; the "Now playing" and
						// warning messages below are then not sent.
						e1.printStackTrace();
						return;
					}
					// Reached only after browse returns normally. The second message is the
					// warnMessage string from the main plugin's config, with '&' colour codes
					// translated.
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (normal)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				// Same close, open, then two-message sequence as the main-station branch,
				// differing only in fragment, URL and label; each branch below repeats this
				// pattern.
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Top 40")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-top-40"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Top 40)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Verrückte Stunde")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-verruckte-stunde"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Verrückte Stunde)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Hitzone")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-hitzone"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Hitzone)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Ibiza")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-ibiza"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Ibiza)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				// "538 | Dance Department" and "538 | Dance Radio" share the "538 | Dance" prefix,
				// so each fragment must keep its full wording to stay distinct.
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Dance Department")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-dance-department"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Dance Department)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Global Dance Chart")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-global-dance-chart"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Global Dance Chart)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Party")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-party"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Party)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				// The fragment uses the hyphenated "Non-Stop" from the display name, while the URL
				// path uses "538-nonstop"; only the fragment has to match fillInventory.
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Non-Stop")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-nonstop"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Non-Stop)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("538 | Dance Radio")) {
					e.getWhoClicked().closeInventory();
				    try {
						Desktop d=Desktop.getDesktop();
						d.browse(new URI("https://player.talparadio.nl/brand/radio-538/538-dance-radio"));
					} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
						e1.printStackTrace();
						return;
					}
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "Radio 538 (Dance Radio)");
	                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
				}
			}
		}
	}
	
	/**
	 * Fills slots 0 to 9 of the shared menu with one wool button per station; slots 10 to 17 are
	 * not touched. Because the inventory is static, repeated calls overwrite the same ten slots
	 * with equal items for everyone.
	 */
	public void fillInventory(Player p) {

		// Data values alternate between 10 and 5 across the buttons, paired with DARK_PURPLE and
		// GREEN names respectively. The display name set on each button is what onClick matches,
		// so renaming a button means changing its fragment there too.
		ItemStack radio538 = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta radio538Meta = radio538.getItemMeta();
		radio538Meta.setDisplayName(ChatColor.DARK_PURPLE + "Radio 538 | Main");
		// Lore is a blank spacer line followed by a grey description, leaving a gap under the name
		// in the tooltip.
		radio538Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the main station of Radio 538!"));
		radio538.setItemMeta(radio538Meta);
		Radio538.setItem(0, radio538);
		
		ItemStack top40 = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta top40Meta = top40.getItemMeta();
		top40Meta.setDisplayName(ChatColor.GREEN + "538 | Top 40");
		top40Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the TOP-40 station of Radio 538!"));
		top40.setItemMeta(top40Meta);
		Radio538.setItem(1, top40);
		
		ItemStack verruckteStunde = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta verruckteStundeMeta = verruckteStunde.getItemMeta();
		verruckteStundeMeta.setDisplayName(ChatColor.DARK_PURPLE + "538 | Verrückte Stunde");
		verruckteStundeMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the VERRÜCKTE STUNDE station of Radio 538!"));
		verruckteStunde.setItemMeta(verruckteStundeMeta);
		Radio538.setItem(2, verruckteStunde);
		
		ItemStack hitzone = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta hitzoneMeta = hitzone.getItemMeta();
		hitzoneMeta.setDisplayName(ChatColor.GREEN + "538 | Hitzone");
		hitzoneMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the HITZONE station of Radio 538!"));
		hitzone.setItemMeta(hitzoneMeta);
		Radio538.setItem(3, hitzone);
		
		ItemStack ibiza = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta ibizaMeta = ibiza.getItemMeta();
		ibizaMeta.setDisplayName(ChatColor.DARK_PURPLE + "538 | Ibiza");
		ibizaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the IBIZA station of Radio 538!"));
		ibiza.setItemMeta(ibizaMeta);
		Radio538.setItem(4, ibiza);
		
		ItemStack dancedepartment = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta dancedepartmentMeta = dancedepartment.getItemMeta();
		dancedepartmentMeta.setDisplayName(ChatColor.GREEN + "538 | Dance Department");
		dancedepartmentMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the DANCE DEPARTMENT station of Radio 538!"));
		dancedepartment.setItemMeta(dancedepartmentMeta);
		Radio538.setItem(5, dancedepartment);
		
		ItemStack globaldancechart = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta globaldancechartMeta = globaldancechart.getItemMeta();
		globaldancechartMeta.setDisplayName(ChatColor.DARK_PURPLE + "538 | Global Dance Chart");
		globaldancechartMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the GLOBAL DANCE CHART station of Radio 538!"));
		globaldancechart.setItemMeta(globaldancechartMeta);
		Radio538.setItem(6, globaldancechart);
		
		ItemStack party = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta partyMeta = party.getItemMeta();
		partyMeta.setDisplayName(ChatColor.GREEN + "538 | Party");
		partyMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the PARTY station of Radio 538!"));
		party.setItemMeta(partyMeta);
		Radio538.setItem(7, party);
		
		ItemStack nonstop = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta nonstopMeta = nonstop.getItemMeta();
		nonstopMeta.setDisplayName(ChatColor.DARK_PURPLE + "538 | Non-Stop");
		nonstopMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the NON-STOP station of Radio 538!"));
		nonstop.setItemMeta(nonstopMeta);
		Radio538.setItem(8, nonstop);
		
		ItemStack danceradio = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta danceradioMeta = danceradio.getItemMeta();
		danceradioMeta.setDisplayName(ChatColor.GREEN + "538 | Dance Radio");
		danceradioMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the DANCE-RADIO station of Radio 538!"));
		danceradio.setItemMeta(danceradioMeta);
		// Slot 9 is the first slot of the second row, so this last button sits alone at the start
		// of the lower row.
		Radio538.setItem(9, danceradio);
	}	
}
