/*
 * Handles the world command for players, choosing an action by argument count and then by
 * subcommand: create, import, copy, delete or teleport to a world, or set the current world's
 * spawn. Any name that becomes a folder is first passed through isInsideWorldContainer, which
 * resolves it and requires it to lie strictly inside the server's world container. Delete checks
 * that the world is empty, unloads it without saving, and only then lets deleteFolder remove its
 * files bottom-up. Combinations that match no branch fall through to return false.
 */
package me.sydedex.plugin.commands;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("world")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			} else {
				Player player = (Player) sender;
				if (args.length == 0) {
					sender.sendMessage(ChatColor.RED + "You must choose between: " + ChatColor.GRAY +
							"teleport/tp, setspawn, delete/remove, create, copy");
					return true;
				}
				// With one argument every subcommand except setspawn only asks for a world name;
				// setspawn acts on the player's current world.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("copy")) {
						player.sendMessage(ChatColor.RED + "You must specify a world");
						return true;
					}
					if (args[0].equalsIgnoreCase("teleport") || args[0].equalsIgnoreCase("tp")) {
						player.sendMessage(ChatColor.RED + "You must specify a world");
						return true;
					}
					if (args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")) {
						sender.sendMessage(ChatColor.RED + "You must specify a world");
						return true;
					}
					if (args[0].equalsIgnoreCase("setspawn")) {
							// The int casts truncate toward zero, so x = -3.7 becomes -3, not -4;
							// the message then prints the unrounded doubles.
							int x = (int) player.getLocation().getX();
							int y = (int) player.getLocation().getY();
							int z = (int) player.getLocation().getZ();
							player.getWorld().setSpawnLocation(x, y, z);
							sender.sendMessage(ChatColor.AQUA + player.getWorld().getName() + ChatColor.GRAY + "'s spawnpoint has been set to " + player.getLocation().getX() + ", " + player.getLocation().getY() + ", " + player.getLocation().getZ());
							return true;
					}
					if (args[0].equalsIgnoreCase("create")) {
						sender.sendMessage(ChatColor.RED + "You must specify a world");
						return true;
					}
				}
				if (args.length == 2) {
					// Looked up once for the delete and teleport branches; null when no loaded
					// world has that name.
					World world = Bukkit.getWorld(args[1]);
					// Create and import turn args[1] into a folder, so it is validated first:
					// "../plugins" resolves outside the container and "." resolves to the
					// container itself, and both are rejected.
					if ((args[0].equalsIgnoreCase("create") || args[0].equalsIgnoreCase("import")) && !isInsideWorldContainer(args[1])) {
						sender.sendMessage(ChatColor.RED + "That is not a valid world name!");
						return true;
					}
					if (args[0].equalsIgnoreCase("create")) {
						// The two-argument create sets only WorldType.NORMAL and leaves the
						// environment at WorldCreator's default.
						WorldCreator worldc = new WorldCreator(args[1]).type(WorldType.NORMAL);
						Bukkit.createWorld(worldc);
						player.sendMessage(ChatColor.GREEN + "World " + args[1] + " has succesfully been created");
						return true;
					}
					if (args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")) {
						if (world != null) {
						// Deletion is refused while any player is still in the world.
						if (world.getPlayers().size() < 1) {
							// Short-circuit order matters: path check, then unload with
							// save=false, then folder deletion, so a failed unload leaves the
							// files untouched. After unloading, `world` is still used only for its
							// name and folder.
							if (!isInsideWorldContainer(world.getName()) || !Bukkit.unloadWorld(args[1], false) || !deleteFolder(world.getWorldFolder())) {
								sender.sendMessage(ChatColor.RED + "World " + world.getName() + " could not be removed!");
								return true;
							}
							sender.sendMessage(ChatColor.GREEN + "World " + ChatColor.AQUA + world.getName() + 
									ChatColor.GREEN + " has succesfully been removed!");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + "All players have to be out of the selected world");
							return true;
						}
						} else {
							sender.sendMessage(ChatColor.RED + "That world doesn't exist!");
							return true;
						}
					}
					if (args[0].equalsIgnoreCase("teleport") || args[0].equalsIgnoreCase("tp")) {
						if (world != null) {
							// The previous location is stored before teleporting, keyed by player.
							Utils.lastLocation.put(player, player.getLocation());
							player.teleport(world.getSpawnLocation());
							player.sendMessage(ChatColor.GREEN + "You have been teleported to world " + world.getName());
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + "That world doesn't exist!");
							return true;
						}
					}
					if (args[0].equalsIgnoreCase("copy")) {
						sender.sendMessage(ChatColor.RED + "You must specify two (different) worlds");
						return true;
					}
					if (args[0].equalsIgnoreCase("import")) {
						// Loads or generates the world from a folder of that name and sends no
						// reply.
						new WorldCreator(args[1]).createWorld();
						return true;
					}
				}
				if (args.length == 3) {
					// Three-argument create picks the environment from args[2] case-insensitively:
					// normal, nether or end.
					if (args[0].equalsIgnoreCase("create")) {
						if (!isInsideWorldContainer(args[1])) {
							sender.sendMessage(ChatColor.RED + "That is not a valid world name!");
							return true;
						}
						if (args[2].equalsIgnoreCase("normal") || args[2].equalsIgnoreCase("NORMAL")) {
							World.Environment wtype = World.Environment.NORMAL;
							WorldCreator worldc = new WorldCreator(args[1]).environment(wtype);
							player.sendMessage(ChatColor.GRAY + "Creating the world...");
							Bukkit.createWorld(worldc);
							player.sendMessage(ChatColor.GREEN + "World " + args[1] + " has succesfully been created");
							return true;
						} else if (args[2].equalsIgnoreCase("nether") || args[2].equalsIgnoreCase("NETHER")) {
							World.Environment wtype = World.Environment.NETHER;
							WorldCreator worldc = new WorldCreator(args[1]).environment(wtype);
								player.sendMessage(ChatColor.GRAY + "Creating the world...");
								Bukkit.createWorld(worldc);
								player.sendMessage(ChatColor.GREEN + "World " + args[1] + " has succesfully been created");
								return true;
						} else if (args[2].equalsIgnoreCase("end") || args[2].equalsIgnoreCase("END")) {
							World.Environment wtype = World.Environment.THE_END;
							WorldCreator worldc = new WorldCreator(args[1]).environment(wtype);
						player.sendMessage(ChatColor.GRAY + "Creating the world...");
						Bukkit.createWorld(worldc);
							player.sendMessage(ChatColor.GREEN + "World " + args[1] + " has succesfully been created");
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "That world type doesn't exist. " +
						"Choose between: &7NORMAL, NETHER, END");
							return true;
						}
					}
					// Copy needs the source loaded and the destination not loaded, and validates
					// the destination name like create does.
					if (args[0].equalsIgnoreCase("copy")) {
						World world = Bukkit.getWorld(args[1]);
						World destination = Bukkit.getWorld(args[2]);
						if (world != null) {
							if (destination == null) {
								if (!isInsideWorldContainer(args[2])) {
									sender.sendMessage(ChatColor.RED + "That is not a valid world name!");
									return true;
								}
								sender.sendMessage(ChatColor.GRAY + "Copying and creating the world...");
								try {
								// WorldCreator.copy takes the source world's creation options, not
								// its block data, so the new world is generated fresh with
								// matching settings.
								WorldCreator creator = new WorldCreator(args[2]).copy(world);
								Bukkit.createWorld(creator);
								sender.sendMessage(ChatColor.GREEN + "World " + args[2] + " has succesfully been created");
								}
								catch (NullPointerException e) {
									e.printStackTrace();
									player.sendMessage(ChatColor.RED + "Something went wrong! (Check console for more info)");
								}
								catch (IllegalArgumentException e) {
									e.printStackTrace();
									player.sendMessage(ChatColor.RED + "Something went wrong! (Check console for more info)");
								}
								return true;
							} else {
								sender.sendMessage(ChatColor.RED + "World " + args[2] + " already exists!");
								return true;
							}
						} else {
							sender.sendMessage(ChatColor.RED + "World " + args[1] + " is not a valid world!");
							return true;
						}
						
					}
				}
			}
		}
		// Reached when the command name differs or no branch matched the arguments, such as four
		// or more arguments.
		return false;
	}

	private static boolean isInsideWorldContainer(String name) {
		try {
			// Canonical files resolve ".." and symbolic links, so the comparison uses real
			// locations. Path.startsWith matches whole name elements, so "worlds2" is not inside
			// "worlds". Any IOException counts as outside.
			File base = Bukkit.getWorldContainer().getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return target.toPath().startsWith(base.toPath()) && !target.equals(base);
		} catch (IOException e) {
			return false;
		}
	}

	// Deletes the folder with all it holds (links are removed, not followed); true when it is gone.
	private static boolean deleteFolder(File folder) {
		try (Stream<Path> paths = Files.walk(folder.toPath())) {
			// In reverse order a child path sorts before its parent, so files go before the
			// folders holding them; failures of single deletes are ignored here, and the result
			// rests on the exists check below.
			paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		} catch (IOException | UncheckedIOException e) {
			return false;
		}
		return !folder.exists();
	}

}
