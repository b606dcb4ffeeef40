/*
 * Switches the book in the player's hand between its signed and writable forms, and edits a signed
 * book's author or title. A written book with no arguments becomes a book-and-quill stack of the
 * same size carrying the same meta. "author <name>" or "title <text>" change a written book in
 * place. A book-and-quill is signed with the player's own name whatever the arguments.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Book implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("book")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("utilities.book")) {
                    Player p = (Player) sender;
                    ItemStack item = p.getItemInHand();
                    // The meta is read before the type check but used only in the two book
                    // branches below, whose item types carry BookMeta.
                    BookMeta meta = item.getItemMeta() instanceof BookMeta ? (BookMeta) item.getItemMeta() : null;
                    if (item.getType() == Material.WRITTEN_BOOK) {
                        if (args.length == 0) {
                            ItemStack newItem = new ItemStack(Material.BOOK_AND_QUILL, item.getAmount());
                            newItem.setItemMeta(meta);
                            p.setItemInHand(newItem);
                        }
                        if (args.length == 2) {
                            // Only one word is taken, so an author or title with spaces needs
                            // three or more arguments and is refused as too many; a single
                            // argument, or an unknown keyword, changes nothing but still returns
                            // true.
                            if (args[0].equalsIgnoreCase("author")) {
                                meta.setAuthor(args[1]);
                                item.setItemMeta(meta);
                            }
                            if (args[0].equalsIgnoreCase("title")) {
                                meta.setTitle(args[1]);
                                item.setItemMeta(meta);
                            }
                        }
                        if (args.length > 2) {
                            Utils.tooManyArguments(sender);
                        }
                        return true;
                    } else if (item.getType() == Material.BOOK_AND_QUILL) {
                        // The author is set on the old meta, which the new written book then takes
                        // over, so the pages carry across unchanged.
                        meta.setAuthor(p.getName());
                        ItemStack newItem = new ItemStack(Material.WRITTEN_BOOK, item.getAmount());
                        newItem.setItemMeta(meta);
                        p.setItemInHand(newItem);
                        return true;
                    } else {
                        sender.sendMessage(Utils.getMessage(Bukkit.getPlayer(sender.getName()), "mustHoldingBook"));
                        return true;
                    }
                } else {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
            } else {
                Utils.mustBePlayer(sender);
                return true;
            }
        }
        return false;
    }
}
