/*
 * Removes entities of one chosen kind from a world and confirms with a localized, color-translated
 * message. The kind can be a single entity type, a preset animal group, every non-player entity,
 * or the players, who are killed. With one argument the command works on the sending player's own
 * world. With two arguments the world is named, so the console can use it too. No argument prints
 * the accepted names, and more than two is refused. Each kind needs the base permission plus its
 * own node, some types are refused on listed server builds, and the message comes from
 * messages.<EN|DE|NL>.killAll in the plugin config.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * KillAll holds no fields, so each call starts fresh: it reads the server version, the sender's
 * language and the config template anew. Its lasting effects are the removed entities, the killed
 * players and the entries it writes into Utils.lastLocation.
 */
@SuppressWarnings("deprecation")
public class KillAll implements CommandExecutor {

    /**
     * Returns true for every outcome it handles, including refusals and the usage list, so Bukkit
     * adds no usage text for them. Dispatch goes first on the command name, then on the argument
     * count (0, 1, 2 or more), then on args[0] compared without regard to case, so BAT and bat
     * both work.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        // Any other command routed to this executor skips the whole body and reaches the final
        // return false.
        if (cmd.getName().equalsIgnoreCase("killall")) {
            // The base node utilities.killall gates every form, even the bare usage list. Each
            // kind later also checks its own node, so a sender needs both; for example, cow needs
            // utilities.killall and utilities.killall.cow.
            if (!(sender.hasPermission("utilities.killall"))) {
                Player p = (Player) sender;
                Utils.noPermissionMessage(p);
                return true;
            }
            // The package of the server implementation class carries the build version as its last
            // dotted segment.
            String packageName = Bukkit.getServer().getClass().getPackage().getName();
            // Takes the text after the last dot, so a package ending in .v1_12_R1 gives v1_12_R1,
            // which the version guards compare without regard to case. With no dot, lastIndexOf
            // gives -1, the start becomes 0 and the whole name is kept, which matches none of the
            // listed builds.
            String version = packageName.substring(packageName.lastIndexOf('.') + 1);
            // With no arguments nothing is removed and no world is looked up; the sender only gets
            // the list of accepted first arguments.
            if (args.length == 0) {
                // The list is fixed text, not built from the blocks below. Adding or renaming a
                // kind means changing this text and the two matching usage messages further down.
                sender.sendMessage(ChatColor.RED + "You must choose one of the following entity types: " + ChatColor.GRAY + "player, cow, armor_stand, sheep, chicken, drops, bat, pig, arrow, blaze, boat, spider, animal, all, cave_spider, creeper, donkey, guardian, ender_crystal, ender_dragon, ghast, giant, horse, husk, iron_golem, item_frame, llama, magma_cube, minecart, mule, mushroom_cow, ocelot, painting, parrot, pig_zombie, polar_bear, rabbit, shulker, silverfish, skeleton, skeleton_horse, slime, snowman, squid, stray, vex, villager, vindicator, evoker, enderman, endermite, witch, wither, wolf, wither_skeleton, zombie, zombie_horse, zombie_villager, elder_guardian");
                sender.sendMessage(ChatColor.RED + "You can also use TabCompletion for the entity types!");
                return true;
            } else if (args.length == 1) {
                // The one-argument form acts on the sender's own world, and only a player has one.
                // The console is told to name a world, which sends it to the two-argument form
                // instead.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must specify a world to kill all selected entities in");
                    return true;
                }
                // The instanceof test just above makes this cast succeed. p supplies the target
                // world and receives the confirmation.
                Player p = (Player) sender;

                // The code comes from the multi-language API for the player's UUID string on each
                // call, so a player who changes language sees the new one the next time.
                String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
                // A language without its own confirmation below gets the EN one.
                if (!language.equalsIgnoreCase("DE") && !language.equalsIgnoreCase("NL")) language = "EN";

                // After the normalisation above the language is EN, DE or NL, so each kind's block
                // below returns on every path once its name and permission match. The independent
                // ifs therefore act as an else-if chain, and at most one block runs per call.
                if (args[0].equalsIgnoreCase("animal") && sender.hasPermission("utilities.killall.animal")) {
                    // Types missing on old versions are skipped there, with the version lists of
                    // their own guards below, so their EntityType constants are never read.
                    boolean oldVersion = version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1");
                    boolean noParrot = oldVersion || version.equalsIgnoreCase("v1_11_R1");
                    // Worked counts: on a build outside both lists, all 23 listed types are
                    // removed. On v1_11_R1 noParrot is true, so parrots and skeleton horses stay
                    // and 21 types go. On v1_9_R1, v1_9_R2 or v1_10_R1, donkeys, mules and llamas
                    // also stay, leaving 18.
                    for (Entity e : p.getWorld().getEntities()) {
                        EntityType type = e.getType();
                        // Besides farm animals and pets, the group holds squids, polar bears,
                        // spiders, cave spiders, endermen, endermites, shulkers and silverfish.
                        // Zombies, skeletons, creepers and the other hostile kinds offered
                        // separately are not in it. The type is read once into a local so that
                        // every comparison reuses it.
                        if (type == EntityType.BAT ||
                                type == EntityType.CHICKEN ||
                                type == EntityType.COW ||
                                (!oldVersion && type == EntityType.DONKEY) ||
                                type == EntityType.HORSE ||
                                type == EntityType.MUSHROOM_COW ||
                                (!oldVersion && type == EntityType.MULE) ||
                                type == EntityType.OCELOT ||
                                (!noParrot && type == EntityType.PARROT) ||
                                type == EntityType.PIG ||
                                type == EntityType.RABBIT ||
                                type == EntityType.SHEEP ||
                                (!noParrot && type == EntityType.SKELETON_HORSE) ||
                                type == EntityType.SQUID ||
                                type == EntityType.CAVE_SPIDER ||
                                type == EntityType.SPIDER ||
                                type == EntityType.ENDERMAN ||
                                (!oldVersion && type == EntityType.LLAMA) ||
                                type == EntityType.POLAR_BEAR ||
                                type == EntityType.WOLF ||
                                type == EntityType.ENDERMITE ||
                                type == EntityType.SHULKER ||
                                type == EntityType.SILVERFISH) {
                            // Entity.remove takes the entity out of the world directly, without
                            // dealing damage, so the removed mobs do not die in the usual way.
                            e.remove();
                        }
                    }
                    // EN, DE and NL each get the confirmation from their own config key; any other
                    // language was taken as EN above.
                    if (language.equalsIgnoreCase("EN")) {
                        // The template at messages.EN.killAll gets %type% replaced first, then
                        // %world% with the sender's world name, and only then are &-codes turned
                        // into colors. For example, a template &a%type% cleared in %world% in
                        // world_nether gives the colored text animals cleared in world_nether. The
                        // key must hold a string in the plugin config.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "animals").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                    else if (language.equalsIgnoreCase("DE")) {
                        // The DE template goes through the same substitutions, and %type% is
                        // filled with the same English word, animals, in all three languages.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "animals").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                    else if (language.equalsIgnoreCase("NL")) {
                        // NL is the last of the three codes left after the normalisation, so one
                        // of these three branches always runs and the block returns.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "animals").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // drops removes only entities of type DROPPED_ITEM, the item stacks lying loose in
                // the world. Experience orbs and other kinds with their own EntityType constants
                // stay.
                if (args[0].equalsIgnoreCase("drops") && sender.hasPermission("utilities.killall.drops")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.DROPPED_ITEM) {
                            e.remove();
                        }
                    }
                    // The confirmation reuses the shared killAll template, so the type word, here
                    // drops, is the only thing that tells the kinds apart in the message.
                    if (language.equalsIgnoreCase("EN")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "drops").replaceAll("%world%", p.getWorld().getName())));
                            return true;
                        } else if (language.equalsIgnoreCase("DE")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "drops").replaceAll("%world%", p.getWorld().getName())));
                            return true;
                        } else if (language.equalsIgnoreCase("NL")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "drops").replaceAll("%world%", p.getWorld().getName())));
                            return true;
                        }
                }

                // bat needs utilities.killall.bat. Without it this block is skipped and no later
                // name test matches bat. Because bat is not arrow, the call ends in the usage list
                // at the bottom of this branch rather than in a permission message.
                if (args[0].equalsIgnoreCase("bat") && sender.hasPermission("utilities.killall.bat")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.BAT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "bats").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "bats").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "bats").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // The node here is utilities.killall.cavespiders, ending in s, while the argument
                // is cave_spider. Only CAVE_SPIDER entities go; ordinary spiders have their own
                // type and case.
                if (args[0].equalsIgnoreCase("cave_spider") && sender.hasPermission("utilities.killall.cavespiders")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.CAVE_SPIDER) {
                            e.remove();
                        }
                    }
                    // Reports the kind as cave_spiders, the argument with an s added.
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "cave_spiders").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "cave_spiders").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "cave_spiders").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // blaze needs utilities.killall.blaze and removes BLAZE entities anywhere in the
                // sender's world, loaded chunks or not as the world's entity list reports them;
                // the message calls them blazes.
                if (args[0].equalsIgnoreCase("blaze") && sender.hasPermission("utilities.killall.blaze")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.BLAZE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "blazes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "blazes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "blazes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // boat removes entities of type BOAT from the sender's world. A player riding one
                // is of type PLAYER and is not removed with it.
                if (args[0].equalsIgnoreCase("boat") && sender.hasPermission("utilities.killall.boat")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.BOAT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "boats").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "boats").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "boats").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Chickens are also covered by the animal group. This block removes chickens
                // alone, under the separate node utilities.killall.chicken.
                if (args[0].equalsIgnoreCase("chicken") && sender.hasPermission("utilities.killall.chicken")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.CHICKEN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "chickens").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "chickens").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "chickens").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Creepers are not in the animal group, so apart from all, this block is the only
                // way this command removes them.
                if (args[0].equalsIgnoreCase("creeper") && sender.hasPermission("utilities.killall.creeper")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.CREEPER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "creepers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "creepers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "creepers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // donkey is one of the kinds with a version guard. Its permission is checked
                // before the build, so a sender without utilities.killall.donkey never sees the
                // unsupported message and reaches the usage list instead.
                if (args[0].equalsIgnoreCase("donkey") && sender.hasPermission("utilities.killall.donkey")) {
                    // The guard lists the same three builds as oldVersion in the animal block. On
                    // any of them the sender gets the red unsupported text and the method returns
                    // before EntityType.DONKEY is read. So on v1_10_R1 nothing is removed, while
                    // on v1_11_R1 the loop below runs.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    // Only DONKEY matches; horses and mules have their own types and cases.
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.DONKEY) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "donkeys").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "donkeys").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "donkeys").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }


                // ender_crystal needs utilities.killall.endercrystal, written without the
                // underscore, and removes ENDER_CRYSTAL entities anywhere in the sender's world.
                if (args[0].equalsIgnoreCase("ender_crystal") && sender.hasPermission("utilities.killall.endercrystal")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ENDER_CRYSTAL) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ender_crystals").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ender_crystals").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ender_crystals").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // ender_dragon uses the node utilities.killall.enderdragon and reports the kind as
                // ender_dragons. Like every single-type block, it removes each match found rather
                // than stopping at the first.
                if (args[0].equalsIgnoreCase("ender_dragon") && sender.hasPermission("utilities.killall.enderdragon")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ENDER_DRAGON) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ender_dragons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ender_dragons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ender_dragons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Endermen are also swept by the animal group. Here they are removed alone, and
                // the message calls them endermans.
                if (args[0].equalsIgnoreCase("enderman") && sender.hasPermission("utilities.killall.enderman")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ENDERMAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "endermans").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "endermans").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "endermans").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // endermite maps to ENDERMITE and the node utilities.killall.endermite. Like
                // enderman, it is also part of the animal group.
                if (args[0].equalsIgnoreCase("endermite") && sender.hasPermission("utilities.killall.endermite")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ENDERMITE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "endermites").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "endermites").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "endermites").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // elder_guardian is separate from guardian. The guard below turns it down on the
                // three listed builds; otherwise only ELDER_GUARDIAN entities go, and ordinary
                // guardians stay.
                if (args[0].equalsIgnoreCase("elder_guardian") && sender.hasPermission("utilities.killall.elderguardian")) {
                    // This is the same three-build list as the donkey guard, compared against the
                    // version string taken once at the start of the call.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ELDER_GUARDIAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "elder_guardians").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "elder_guardians").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "elder_guardians").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // evoker needs utilities.killall.evoker, and like the other guarded kinds, the
                // permission is tested before the build.
                if (args[0].equalsIgnoreCase("evoker") && sender.hasPermission("utilities.killall.evoker")) {
                    // On v1_9_R1, v1_9_R2 or v1_10_R1 the call ends here with the unsupported
                    // text, so EntityType.EVOKER is read only on builds outside that list.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.EVOKER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "evokers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "evokers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "evokers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // ghast removes GHAST entities from the sender's world and reports them as ghasts.
                // There is no version guard, so this runs on every build.
                if (args[0].equalsIgnoreCase("ghast") && sender.hasPermission("utilities.killall.ghast")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.GHAST) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ghasts").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ghasts").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ghasts").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // giant maps to EntityType.GIANT under utilities.killall.giant. Ordinary zombies
                // are a different type and stay.
                if (args[0].equalsIgnoreCase("giant") && sender.hasPermission("utilities.killall.giant")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.GIANT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "giants").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "giants").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "giants").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // guardian removes only GUARDIAN; elder guardians have their own type and a
                // guarded case of their own.
                if (args[0].equalsIgnoreCase("guardian") && sender.hasPermission("utilities.killall.guardian")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.GUARDIAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "guardians").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "guardians").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "guardians").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Only HORSE matches. Donkeys, mules, skeleton horses and zombie horses are
                // separate types with their own cases, although the animal group covers several of
                // them.
                if (args[0].equalsIgnoreCase("horse") && sender.hasPermission("utilities.killall.horse")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.HORSE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // husk needs utilities.killall.husk and removes only HUSK, not ordinary zombies.
                if (args[0].equalsIgnoreCase("husk") && sender.hasPermission("utilities.killall.husk")) {
                    // The guard ends the call on the three listed builds before EntityType.HUSK is
                    // touched. On any other build the removal goes ahead.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.HUSK) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "husks").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "husks").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "husks").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // iron_golem uses the node utilities.killall.irongolem, without the underscore,
                // and reports the kind as iron_golems.
                if (args[0].equalsIgnoreCase("iron_golem") && sender.hasPermission("utilities.killall.irongolem")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.IRON_GOLEM) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "iron_golems").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "iron_golems").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "iron_golems").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // item_frame removes ITEM_FRAME entities with remove(), so the frames leave the
                // world directly rather than being broken. The node is
                // utilities.killall.itemframe.
                if (args[0].equalsIgnoreCase("item_frame") && sender.hasPermission("utilities.killall.itemframe")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ITEM_FRAME) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "item_frames").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "item_frames").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "item_frames").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // llama needs utilities.killall.llama; llamas are also in the animal group on
                // builds outside the three old ones.
                if (args[0].equalsIgnoreCase("llama") && sender.hasPermission("utilities.killall.llama")) {
                    // Same three builds as oldVersion in the animal group, which likewise leaves
                    // llamas out there.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.LLAMA) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "llamas").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "llamas").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "llamas").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // magma_cube removes only MAGMA_CUBE; plain slimes are the separate slime case.
                if (args[0].equalsIgnoreCase("magma_cube") && sender.hasPermission("utilities.killall.magmacube")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.MAGMA_CUBE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "magma_cubes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "magma_cubes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "magma_cubes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Only the plain MINECART type matches. Minecart kinds that have their own
                // EntityType constants stay.
                if (args[0].equalsIgnoreCase("minecart") && sender.hasPermission("utilities.killall.minecart")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.MINECART) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "minecarts").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "minecarts").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "minecarts").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // mule needs utilities.killall.mule and removes only MULE entities.
                if (args[0].equalsIgnoreCase("mule") && sender.hasPermission("utilities.killall.mule")) {
                    // On v1_9_R1, v1_9_R2 or v1_10_R1 the call returns here, matching the
                    // oldVersion exclusion of mules from the animal group.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.MULE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "mules").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "mules").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "mules").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // mushroom_cow maps to MUSHROOM_COW under utilities.killall.mushroomcow. Plain
                // cows are the separate cow case near the end.
                if (args[0].equalsIgnoreCase("mushroom_cow") && sender.hasPermission("utilities.killall.mushroomcow")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.MUSHROOM_COW) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "mushroom_cows").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "mushroom_cows").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "mushroom_cows").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // ocelot removes OCELOT entities under utilities.killall.ocelot; they are also
                // part of the animal group.
                if (args[0].equalsIgnoreCase("ocelot") && sender.hasPermission("utilities.killall.ocelot")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.OCELOT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ocelots").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ocelots").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ocelots").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // painting removes PAINTING entities with remove(), under the node
                // utilities.killall.painting.
                if (args[0].equalsIgnoreCase("painting") && sender.hasPermission("utilities.killall.painting")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.PAINTING) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "paintings").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "paintings").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "paintings").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // parrot needs utilities.killall.parrot. Its guard below refuses one build more
                // than most guarded kinds.
                if (args[0].equalsIgnoreCase("parrot") && sender.hasPermission("utilities.killall.parrot")) {
                    // This list adds v1_11_R1 to the usual three, matching noParrot in the animal
                    // group. On v1_11_R1, for example, parrot is refused, while donkey would run.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1") || version.equalsIgnoreCase("v1_11_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.PARROT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "parrots").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "parrots").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "parrots").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // pig removes only PIG; pig_zombie is a different type handled by its own block
                // just below.
                if (args[0].equalsIgnoreCase("pig") && sender.hasPermission("utilities.killall.pig")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.PIG) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "pigs").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "pigs").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "pigs").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // pig_zombie uses the node utilities.killall.pigzombie and reports the kind as
                // pig_zombies. It has no version guard.
                if (args[0].equalsIgnoreCase("pig_zombie") && sender.hasPermission("utilities.killall.pigzombie")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.PIG_ZOMBIE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "pig_zombies").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "pig_zombies").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "pig_zombies").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // polar_bear needs utilities.killall.polarbear and removes POLAR_BEAR entities. It
                // has no version guard, even though the kind is also in the animal group.
                if (args[0].equalsIgnoreCase("polar_bear") && sender.hasPermission("utilities.killall.polarbear")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.POLAR_BEAR) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "polar_bears").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "polar_bears").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "polar_bears").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // rabbit maps to RABBIT under utilities.killall.rabbit; rabbits are also swept by
                // the animal group.
                if (args[0].equalsIgnoreCase("rabbit") && sender.hasPermission("utilities.killall.rabbit")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.RABBIT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "rabbits").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "rabbits").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "rabbits").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // sheep needs utilities.killall.sheep, and the type word passed to the template is
                // sheeps.
                if (args[0].equalsIgnoreCase("sheep") && sender.hasPermission("utilities.killall.sheep")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SHEEP) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "sheeps").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "sheeps").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "sheeps").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // shulker removes SHULKER entities under utilities.killall.shulker. It has no
                // version guard, and shulkers are also in the animal group.
                if (args[0].equalsIgnoreCase("shulker") && sender.hasPermission("utilities.killall.shulker")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SHULKER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "shulkers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "shulkers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "shulkers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // silverfish maps to SILVERFISH, and the template gets silverfishes as the type
                // word.
                if (args[0].equalsIgnoreCase("silverfish") && sender.hasPermission("utilities.killall.silverfish")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SILVERFISH) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "silverfishes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "silverfishes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "silverfishes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Only SKELETON matches. Wither skeletons and strays are their own types with
                // guarded cases further down.
                if (args[0].equalsIgnoreCase("skeleton") && sender.hasPermission("utilities.killall.skeleton")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SKELETON) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "skeletons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "skeletons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "skeletons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // skeleton_horse needs utilities.killall.skeletonhorse, and its guard covers four
                // builds.
                if (args[0].equalsIgnoreCase("skeleton_horse") && sender.hasPermission("utilities.killall.skeletonhorse")) {
                    // Like parrot's guard, this list also holds v1_11_R1, which matches noParrot
                    // in the animal group. The zombie_horse guard further down lists only three
                    // builds.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1") || version.equalsIgnoreCase("v1_11_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SKELETON_HORSE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "skeleton_horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "skeleton_horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "skeleton_horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // slime removes only SLIME; magma cubes have their own type and case.
                if (args[0].equalsIgnoreCase("slime") && sender.hasPermission("utilities.killall.slime")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SLIME) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "slimes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "slimes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "slimes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // snowman maps to SNOWMAN under utilities.killall.snowman and reports the kind as
                // snowmans.
                if (args[0].equalsIgnoreCase("snowman") && sender.hasPermission("utilities.killall.snowman")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SNOWMAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "snowmans").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "snowmans").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "snowmans").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // spider removes only SPIDER, leaving cave spiders, which are the cave_spider
                // case. Both are in the animal group.
                if (args[0].equalsIgnoreCase("spider") && sender.hasPermission("utilities.killall.spider")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SPIDER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "spiders").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "spiders").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "spiders").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // squid removes SQUID entities under utilities.killall.squid; squids also belong
                // to the animal group.
                if (args[0].equalsIgnoreCase("squid") && sender.hasPermission("utilities.killall.squid")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.SQUID) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "squids").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "squids").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "squids").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // stray needs utilities.killall.stray and removes only STRAY, not ordinary
                // skeletons.
                if (args[0].equalsIgnoreCase("stray") && sender.hasPermission("utilities.killall.stray")) {
                    // The guard returns on the three listed builds before EntityType.STRAY is
                    // read.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.STRAY) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "strays").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "strays").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "strays").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // vex needs utilities.killall.vex; the message calls the kind vexes.
                if (args[0].equalsIgnoreCase("vex") && sender.hasPermission("utilities.killall.vex")) {
                    // Refused on v1_9_R1, v1_9_R2 and v1_10_R1 with the red unsupported text,
                    // before any entity is examined.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.VEX) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "vexes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "vexes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "vexes").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // villager removes only VILLAGER; zombie villagers are the guarded zombie_villager
                // case.
                if (args[0].equalsIgnoreCase("villager") && sender.hasPermission("utilities.killall.villager")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.VILLAGER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "villagers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "villagers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "villagers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // vindicator needs utilities.killall.vindicator and removes VINDICATOR entities.
                if (args[0].equalsIgnoreCase("vindicator") && sender.hasPermission("utilities.killall.vindicator")) {
                    // The same three-build guard as evoker and vex, checked after the permission
                    // and before the loop.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.VINDICATOR) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "vindicators").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "vindicators").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "vindicators").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // witch maps to WITCH under utilities.killall.witch and reports witches.
                if (args[0].equalsIgnoreCase("witch") && sender.hasPermission("utilities.killall.witch")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.WITCH) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "witches").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "witches").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "witches").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // wither removes only WITHER. Wither skeletons are the next case and are guarded
                // by build.
                if (args[0].equalsIgnoreCase("wither") && sender.hasPermission("utilities.killall.wither")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.WITHER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "withers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "withers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "withers").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // wither_skeleton uses the node utilities.killall.witherskeleton.
                if (args[0].equalsIgnoreCase("wither_skeleton") && sender.hasPermission("utilities.killall.witherskeleton")) {
                    // On the three listed builds the call ends here. Otherwise only
                    // WITHER_SKELETON entities are removed, and ordinary skeletons stay.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.WITHER_SKELETON) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "wither_skeletons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "wither_skeletons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "wither_skeletons").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // wolf removes WOLF entities under utilities.killall.wolf and reports them as
                // wolves.
                if (args[0].equalsIgnoreCase("wolf") && sender.hasPermission("utilities.killall.wolf")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.WOLF) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "wolves").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "wolves").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "wolves").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // Only ZOMBIE matches. Husks, zombie villagers, zombie horses, pig zombies and
                // giants each have their own type and case.
                if (args[0].equalsIgnoreCase("zombie") && sender.hasPermission("utilities.killall.zombie")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ZOMBIE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "zombies").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "zombies").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "zombies").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // zombie_horse needs utilities.killall.zombiehorse.
                if (args[0].equalsIgnoreCase("zombie_horse") && sender.hasPermission("utilities.killall.zombiehorse")) {
                    // Three builds only, so on v1_11_R1 zombie_horse runs even though
                    // skeleton_horse is refused there.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ZOMBIE_HORSE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "zombie_horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "zombie_horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "zombie_horses").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // zombie_villager needs utilities.killall.zombievillager and removes only
                // ZOMBIE_VILLAGER.
                if (args[0].equalsIgnoreCase("zombie_villager") && sender.hasPermission("utilities.killall.zombievillager")) {
                    // The same three-build guard as the other guarded kinds; on those builds
                    // nothing is removed.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ZOMBIE_VILLAGER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        // The type word here is zombie_villager, the argument itself, so the
                        // template receives it without a trailing s.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "zombie_villager").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "zombie_villager").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "zombie_villager").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // all needs utilities.killall.all and is the broadest kind. It ignores the version
                // lists, since it compares only against PLAYER.
                if (args[0].equalsIgnoreCase("all") && sender.hasPermission("utilities.killall.all")) {
                    // Every entity that is not a player goes, including drops, item frames,
                    // paintings, armor stands, boats and minecarts. For example, a world with 2
                    // players, 10 cows and 3 item frames loses 13 entities and keeps the 2
                    // players.
                    p.getWorld().getEntities().stream().filter(entity -> entity.getType() != EntityType.PLAYER).forEach(Entity::remove);
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "entities").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "entities").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "entities").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // player needs utilities.killall.players, with a trailing s. It kills rather than
                // removes, so the players stay in the game.
                if (args[0].equalsIgnoreCase("player") && sender.hasPermission("utilities.killall.players")) {
                    // getPlayers lists the players of the sender's own world, and the sender is
                    // one of them, so the sender is killed too.
                    for (Player e : p.getWorld().getPlayers()) {
                        // Each player is put into Suicide.suicide only for the duration of the
                        // setHealth call below, so code that reads that collection during the
                        // death sees this player marked.
                        Suicide.suicide.add(e);
                        // Records where the player stood just before dying, under the player as
                        // key. A later kill of the same player overwrites the entry.
                        Utils.lastLocation.put(e, e.getLocation());
                        // Health 0.0 kills the player through the normal death path, unlike
                        // remove() used for the other kinds.
                        e.setHealth(0.0);
                        // Taking the player out again right after the kill keeps the mark from
                        // affecting the player's later deaths.
                        Suicide.suicide.remove(e);
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "players").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "players").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "players").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // cow removes only COW; mushroom cows are the mushroom_cow case. Cows are also in
                // the animal group.
                if (args[0].equalsIgnoreCase("cow") && sender.hasPermission("utilities.killall.cow")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.COW) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "cows").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "cows").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "cows").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }

                // armor_stand uses the node utilities.killall.armorstand. Armor stands are removed
                // with remove() like any other entity.
                if (args[0].equalsIgnoreCase("armor_stand") && sender.hasPermission("utilities.killall.armorstand")) {
                    for (Entity e : p.getWorld().getEntities()) {
                        if (e.getType() == EntityType.ARMOR_STAND) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "armor_stands").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "armor_stands").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "armor_stands").replaceAll("%world%", p.getWorld().getName())));
                        return true;
                    }
                }
                // The else below belongs to this name test alone. It therefore catches every first
                // argument other than arrow that no earlier block returned for, whether the name
                // is unknown or its permission is missing.
                if (args[0].equalsIgnoreCase("arrow")) {
                    // Unlike the other kinds, the permission is tested in a nested if, so a sender
                    // without it skips both the removal and the else.
                    if (sender.hasPermission("utilities.killall.arrow")) {
                        for (Entity e : p.getWorld().getEntities()) {
                            // Only ARROW matches. Other projectiles that have their own EntityType
                            // constants stay.
                            if (e.getType() == EntityType.ARROW) {
                                e.remove();
                            }
                        }
                        if (language.equalsIgnoreCase("EN")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "arrows").replaceAll("%world%", p.getWorld().getName())));
                            return true;
                        } else if (language.equalsIgnoreCase("DE")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "arrows").replaceAll("%world%", p.getWorld().getName())));
                            return true;
                        } else if (language.equalsIgnoreCase("NL")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "arrows").replaceAll("%world%", p.getWorld().getName())));
                            return true;
                        }
                    }
                } else {
                    // Reached, for example, with killall foo, or with killall bat when
                    // utilities.killall.bat is missing. Both get the same list, so the sender is
                    // not told which of the two happened.
                    sender.sendMessage(ChatColor.RED + "You must choose one of the following entity types: " + ChatColor.GRAY + "player, cow, armor_stand, sheep, chicken, drops, bat, pig, arrow, blaze, boat, spider, animal, all, cave_spider, creeper, donkey, guardian, ender_crystal, ender_dragon, ghast, giant, horse, husk, iron_golem, item_frame, llama, magma_cube, minecart, mule, mushroom_cow, ocelot, painting, parrot, pig_zombie, polar_bear, rabbit, shulker, silverfish, skeleton, skeleton_horse, slime, snowman, squid, stray, vex, villager, vindicator, evoker, enderman, endermite, witch, wither, wolf, wither_skeleton, zombie, zombie_horse, zombie_villager, elder_guardian");
                    sender.sendMessage(ChatColor.RED + "You can also use TabCompletion to fill in one of these options or worlds");
                    return true;
                }
            } else if (args.length == 2) {
                // The console names a world here (see the one-argument form), so it is not cast
                // to a player; it gets the EN confirmation.
                CommandSender p = sender;

                // A player sender keeps their own language here, even though the world is named in
                // the arguments rather than taken from where they stand.
                String language = sender instanceof Player ? AdvancedMultiLanguageAPI.getLanguageOfUuid(((Player) sender).getUniqueId().toString()) : "EN";
                // A language without its own confirmation below gets the EN one.
                if (!language.equalsIgnoreCase("DE") && !language.equalsIgnoreCase("NL")) language = "EN";

                // The world is checked before the kind, so killall bat nosuchworld reports the
                // missing world even when bat would be refused. Each block below looks the world
                // up again by the same name and relies on this check for a non-null result.
                if (Bukkit.getWorld(args[1]) == null) {
                    sender.sendMessage(ChatColor.RED + "The world " + ChatColor.GRAY + args[1] + ChatColor.RED + " does not exist!");
                    return true;
                }

                // The dispatch is the same as in the one-argument form, but every block works on
                // Bukkit.getWorld(args[1]) and puts args[1], as typed, into %world%.
                if (args[0].equalsIgnoreCase("animal") && sender.hasPermission("utilities.killall.animal")) {
                    // Types missing on old versions are skipped there, with the version lists of
                    // their own guards below, so their EntityType constants are never read.
                    boolean oldVersion = version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1");
                    boolean noParrot = oldVersion || version.equalsIgnoreCase("v1_11_R1");
                    // The counts are the same as in the one-argument form: 23 types on unlisted
                    // builds, 21 on v1_11_R1, and 18 on the three oldest builds.
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        EntityType type = e.getType();
                        if (type == EntityType.BAT ||
                                type == EntityType.CHICKEN ||
                                type == EntityType.COW ||
                                (!oldVersion && type == EntityType.DONKEY) ||
                                type == EntityType.HORSE ||
                                type == EntityType.MUSHROOM_COW ||
                                (!oldVersion && type == EntityType.MULE) ||
                                type == EntityType.OCELOT ||
                                (!noParrot && type == EntityType.PARROT) ||
                                type == EntityType.PIG ||
                                type == EntityType.RABBIT ||
                                type == EntityType.SHEEP ||
                                (!noParrot && type == EntityType.SKELETON_HORSE) ||
                                type == EntityType.SQUID ||
                                type == EntityType.CAVE_SPIDER ||
                                type == EntityType.SPIDER ||
                                type == EntityType.ENDERMAN ||
                                (!oldVersion && type == EntityType.LLAMA) ||
                                type == EntityType.POLAR_BEAR ||
                                type == EntityType.WOLF ||
                                type == EntityType.ENDERMITE ||
                                type == EntityType.SHULKER ||
                                type == EntityType.SILVERFISH) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        // %world% is filled with args[1] itself, so the message shows the name
                        // exactly as the sender typed it, not as the world reports it.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "animals").replaceAll("%world%", args[1])));
                        return true;
                    }
                    else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "animals").replaceAll("%world%", args[1])));
                        return true;
                    }
                    else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "animals").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // From the console, killall drops world_the_end clears the loose items in that
                // world without any player involved. The confirmation goes back to the console in
                // EN.
                if (args[0].equalsIgnoreCase("drops") && sender.hasPermission("utilities.killall.drops")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.DROPPED_ITEM) {
                            e.remove();
                        }
                    }
                    // The confirmation goes to the sender, whether player or console, since p is
                    // the plain CommandSender in this branch.
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "drops").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "drops").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "drops").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // bat, like every kind here, still needs both utilities.killall and its own node;
                // the console, as the sender, is checked through the same hasPermission calls.
                if (args[0].equalsIgnoreCase("bat") && sender.hasPermission("utilities.killall.bat")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.BAT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "bats").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "bats").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "bats").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // The node for cave_spider is utilities.killall.cavespiders here as well, so any
                // permission setup must use the same spelling for both forms.
                if (args[0].equalsIgnoreCase("cave_spider") && sender.hasPermission("utilities.killall.cavespiders")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.CAVE_SPIDER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "cave_spiders").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "cave_spiders").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "cave_spiders").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // blaze removes BLAZE from the named world. The sender's own position plays no
                // part, so a player can clear a world they are not in.
                if (args[0].equalsIgnoreCase("blaze") && sender.hasPermission("utilities.killall.blaze")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.BLAZE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "blazes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "blazes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "blazes").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // boat removes BOAT entities from the named world; the type word in the message is
                // boats.
                if (args[0].equalsIgnoreCase("boat") && sender.hasPermission("utilities.killall.boat")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.BOAT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "boats").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "boats").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "boats").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // chicken removes CHICKEN from the named world under utilities.killall.chicken.
                if (args[0].equalsIgnoreCase("chicken") && sender.hasPermission("utilities.killall.chicken")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.CHICKEN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "chickens").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "chickens").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "chickens").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // creeper removes CREEPER from the named world; the hostile mobs are not part of
                // the animal group.
                if (args[0].equalsIgnoreCase("creeper") && sender.hasPermission("utilities.killall.creeper")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.CREEPER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "creepers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "creepers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "creepers").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // donkey in the named world, guarded by build as in the one-argument form.
                if (args[0].equalsIgnoreCase("donkey") && sender.hasPermission("utilities.killall.donkey")) {
                    // The world check ran earlier, so on an old build with a bad world name the
                    // missing world is reported first. With a valid name, the unsupported text
                    // follows.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    // Bukkit.getWorld(args[1]) is looked up anew for this loop, and the check at
                    // the top of the branch guarantees it was found.
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.DONKEY) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "donkeys").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "donkeys").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "donkeys").replaceAll("%world%", args[1])));
                        return true;
                    }
                }


                // ender_crystal in the named world, under utilities.killall.endercrystal.
                if (args[0].equalsIgnoreCase("ender_crystal") && sender.hasPermission("utilities.killall.endercrystal")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ENDER_CRYSTAL) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ender_crystals").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ender_crystals").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ender_crystals").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // ender_dragon removes every ENDER_DRAGON in the named world, which from the
                // console can be the end world, with no player present.
                if (args[0].equalsIgnoreCase("ender_dragon") && sender.hasPermission("utilities.killall.enderdragon")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ENDER_DRAGON) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ender_dragons").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ender_dragons").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ender_dragons").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // enderman in the named world. The type word endermans matches the one-argument
                // form.
                if (args[0].equalsIgnoreCase("enderman") && sender.hasPermission("utilities.killall.enderman")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ENDERMAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "endermans").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "endermans").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "endermans").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // endermite removes ENDERMITE from the named world under
                // utilities.killall.endermite.
                if (args[0].equalsIgnoreCase("endermite") && sender.hasPermission("utilities.killall.endermite")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ENDERMITE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "endermites").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "endermites").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "endermites").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // elder_guardian in the named world, refused on the three listed builds.
                if (args[0].equalsIgnoreCase("elder_guardian") && sender.hasPermission("utilities.killall.elderguardian")) {
                    // The guard returns before EntityType.ELDER_GUARDIAN is read, in this branch
                    // as well.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ELDER_GUARDIAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "elder_guardians").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "elder_guardians").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "elder_guardians").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // evoker in the named world, under utilities.killall.evoker.
                if (args[0].equalsIgnoreCase("evoker") && sender.hasPermission("utilities.killall.evoker")) {
                    // Refused on v1_9_R1, v1_9_R2 and v1_10_R1. The red text goes to whoever sent
                    // the command, the console included.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.EVOKER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "evokers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "evokers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "evokers").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // ghast in the named world; it has no version guard.
                if (args[0].equalsIgnoreCase("ghast") && sender.hasPermission("utilities.killall.ghast")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.GHAST) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ghasts").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ghasts").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ghasts").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // giant removes GIANT from the named world under utilities.killall.giant.
                if (args[0].equalsIgnoreCase("giant") && sender.hasPermission("utilities.killall.giant")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.GIANT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "giants").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "giants").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "giants").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // guardian removes only GUARDIAN in the named world; elder guardians stay.
                if (args[0].equalsIgnoreCase("guardian") && sender.hasPermission("utilities.killall.guardian")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.GUARDIAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "guardians").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "guardians").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "guardians").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // horse removes only HORSE from the named world.
                if (args[0].equalsIgnoreCase("horse") && sender.hasPermission("utilities.killall.horse")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.HORSE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "horses").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "horses").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "horses").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // husk in the named world, needing utilities.killall.husk.
                if (args[0].equalsIgnoreCase("husk") && sender.hasPermission("utilities.killall.husk")) {
                    // Three-build guard; on those builds nothing in the named world is touched.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.HUSK) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "husks").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "husks").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "husks").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // iron_golem in the named world, under utilities.killall.irongolem.
                if (args[0].equalsIgnoreCase("iron_golem") && sender.hasPermission("utilities.killall.irongolem")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.IRON_GOLEM) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "iron_golems").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "iron_golems").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "iron_golems").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // item_frame removes ITEM_FRAME entities in the named world with remove().
                if (args[0].equalsIgnoreCase("item_frame") && sender.hasPermission("utilities.killall.itemframe")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ITEM_FRAME) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "item_frames").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "item_frames").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "item_frames").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // llama in the named world under utilities.killall.llama.
                if (args[0].equalsIgnoreCase("llama") && sender.hasPermission("utilities.killall.llama")) {
                    // The same three builds as oldVersion, so llama is refused exactly where the
                    // animal group leaves llamas out.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.LLAMA) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "llamas").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "llamas").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "llamas").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // magma_cube removes MAGMA_CUBE from the named world; slimes stay.
                if (args[0].equalsIgnoreCase("magma_cube") && sender.hasPermission("utilities.killall.magmacube")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.MAGMA_CUBE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "magma_cubes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "magma_cubes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "magma_cubes").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // minecart removes only the plain MINECART type in the named world.
                if (args[0].equalsIgnoreCase("minecart") && sender.hasPermission("utilities.killall.minecart")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.MINECART) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "minecarts").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "minecarts").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "minecarts").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // mule in the named world under utilities.killall.mule.
                if (args[0].equalsIgnoreCase("mule") && sender.hasPermission("utilities.killall.mule")) {
                    // Refused on the three listed builds, where oldVersion also keeps mules out of
                    // the animal group.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.MULE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "mules").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "mules").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "mules").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // mushroom_cow removes MUSHROOM_COW from the named world.
                if (args[0].equalsIgnoreCase("mushroom_cow") && sender.hasPermission("utilities.killall.mushroomcow")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.MUSHROOM_COW) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "mushroom_cows").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "mushroom_cows").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "mushroom_cows").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // ocelot removes OCELOT from the named world under utilities.killall.ocelot.
                if (args[0].equalsIgnoreCase("ocelot") && sender.hasPermission("utilities.killall.ocelot")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.OCELOT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "ocelots").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "ocelots").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "ocelots").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // painting removes PAINTING entities from the named world.
                if (args[0].equalsIgnoreCase("painting") && sender.hasPermission("utilities.killall.painting")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.PAINTING) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "paintings").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "paintings").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "paintings").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // parrot in the named world; its guard covers four builds.
                if (args[0].equalsIgnoreCase("parrot") && sender.hasPermission("utilities.killall.parrot")) {
                    // v1_11_R1 is refused here along with the three oldest builds, as in the
                    // one-argument form.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1") || version.equalsIgnoreCase("v1_11_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.PARROT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "parrots").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "parrots").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "parrots").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // pig removes only PIG from the named world; pig_zombie follows.
                if (args[0].equalsIgnoreCase("pig") && sender.hasPermission("utilities.killall.pig")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.PIG) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "pigs").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "pigs").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "pigs").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // pig_zombie in the named world, under utilities.killall.pigzombie.
                if (args[0].equalsIgnoreCase("pig_zombie") && sender.hasPermission("utilities.killall.pigzombie")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.PIG_ZOMBIE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "pig_zombies").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "pig_zombies").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "pig_zombies").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // polar_bear removes POLAR_BEAR from the named world.
                if (args[0].equalsIgnoreCase("polar_bear") && sender.hasPermission("utilities.killall.polarbear")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.POLAR_BEAR) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "polar_bears").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "polar_bears").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "polar_bears").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // rabbit removes RABBIT from the named world under utilities.killall.rabbit.
                if (args[0].equalsIgnoreCase("rabbit") && sender.hasPermission("utilities.killall.rabbit")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.RABBIT) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "rabbits").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "rabbits").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "rabbits").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // sheep in the named world; the type word passed on is sheeps.
                if (args[0].equalsIgnoreCase("sheep") && sender.hasPermission("utilities.killall.sheep")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SHEEP) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "sheeps").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "sheeps").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "sheeps").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // shulker removes SHULKER from the named world.
                if (args[0].equalsIgnoreCase("shulker") && sender.hasPermission("utilities.killall.shulker")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SHULKER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "shulkers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "shulkers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "shulkers").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // silverfish removes SILVERFISH from the named world and reports silverfishes.
                if (args[0].equalsIgnoreCase("silverfish") && sender.hasPermission("utilities.killall.silverfish")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SILVERFISH) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "silverfishes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "silverfishes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "silverfishes").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // skeleton removes only SKELETON from the named world; strays and wither skeletons
                // stay.
                if (args[0].equalsIgnoreCase("skeleton") && sender.hasPermission("utilities.killall.skeleton")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SKELETON) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "skeletons").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "skeletons").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "skeletons").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // skeleton_horse in the named world, under utilities.killall.skeletonhorse.
                if (args[0].equalsIgnoreCase("skeleton_horse") && sender.hasPermission("utilities.killall.skeletonhorse")) {
                    // Four builds, v1_11_R1 included, as in the one-argument form.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1") || version.equalsIgnoreCase("v1_11_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SKELETON_HORSE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "skeleton_horses").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "skeleton_horses").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "skeleton_horses").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // slime removes SLIME from the named world; magma cubes stay.
                if (args[0].equalsIgnoreCase("slime") && sender.hasPermission("utilities.killall.slime")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SLIME) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "slimes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "slimes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "slimes").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // snowman removes SNOWMAN from the named world and reports snowmans.
                if (args[0].equalsIgnoreCase("snowman") && sender.hasPermission("utilities.killall.snowman")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SNOWMAN) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "snowmans").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "snowmans").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "snowmans").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // spider removes only SPIDER from the named world.
                if (args[0].equalsIgnoreCase("spider") && sender.hasPermission("utilities.killall.spider")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SPIDER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "spiders").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "spiders").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "spiders").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // squid removes SQUID from the named world under utilities.killall.squid.
                if (args[0].equalsIgnoreCase("squid") && sender.hasPermission("utilities.killall.squid")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.SQUID) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "squids").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "squids").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "squids").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // stray in the named world, under utilities.killall.stray.
                if (args[0].equalsIgnoreCase("stray") && sender.hasPermission("utilities.killall.stray")) {
                    // Three-build guard, checked after the world and the permission.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.STRAY) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "strays").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "strays").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "strays").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // vex in the named world under utilities.killall.vex.
                if (args[0].equalsIgnoreCase("vex") && sender.hasPermission("utilities.killall.vex")) {
                    // On the three listed builds the call ends here, and the named world is left
                    // untouched.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.VEX) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "vexes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "vexes").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "vexes").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // villager removes only VILLAGER from the named world.
                if (args[0].equalsIgnoreCase("villager") && sender.hasPermission("utilities.killall.villager")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.VILLAGER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "villagers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "villagers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "villagers").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // vindicator in the named world under utilities.killall.vindicator.
                if (args[0].equalsIgnoreCase("vindicator") && sender.hasPermission("utilities.killall.vindicator")) {
                    // Same three-build guard as evoker and vex.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.VINDICATOR) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "vindicators").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "vindicators").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "vindicators").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // witch removes WITCH from the named world.
                if (args[0].equalsIgnoreCase("witch") && sender.hasPermission("utilities.killall.witch")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.WITCH) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "witches").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "witches").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "witches").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // wither removes only WITHER from the named world.
                if (args[0].equalsIgnoreCase("wither") && sender.hasPermission("utilities.killall.wither")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.WITHER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "withers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "withers").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "withers").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // wither_skeleton in the named world under utilities.killall.witherskeleton.
                if (args[0].equalsIgnoreCase("wither_skeleton") && sender.hasPermission("utilities.killall.witherskeleton")) {
                    // Refused on the three listed builds before EntityType.WITHER_SKELETON is
                    // read.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.WITHER_SKELETON) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "wither_skeletons").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "wither_skeletons").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "wither_skeletons").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // wolf removes WOLF from the named world and reports wolves.
                if (args[0].equalsIgnoreCase("wolf") && sender.hasPermission("utilities.killall.wolf")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.WOLF) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "wolves").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "wolves").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "wolves").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // zombie removes only ZOMBIE from the named world.
                if (args[0].equalsIgnoreCase("zombie") && sender.hasPermission("utilities.killall.zombie")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ZOMBIE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "zombies").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "zombies").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "zombies").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // zombie_horse in the named world under utilities.killall.zombiehorse.
                if (args[0].equalsIgnoreCase("zombie_horse") && sender.hasPermission("utilities.killall.zombiehorse")) {
                    // Three builds only, so v1_11_R1 runs this removal.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ZOMBIE_HORSE) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "zombie_horses").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "zombie_horses").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "zombie_horses").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // zombie_villager in the named world under utilities.killall.zombievillager.
                if (args[0].equalsIgnoreCase("zombie_villager") && sender.hasPermission("utilities.killall.zombievillager")) {
                    // Same three-build guard; the type word later is zombie_villager, without an
                    // s.
                    if (version.equalsIgnoreCase("v1_9_R1") || version.equalsIgnoreCase("v1_9_R2") || version.equalsIgnoreCase("v1_10_R1")) {
                        sender.sendMessage(ChatColor.RED + "Your bukkit/spigot version does not support this Entity!");
                        return true;
                    }
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ZOMBIE_VILLAGER) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "zombie_villager").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "zombie_villager").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "zombie_villager").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // all in the named world needs utilities.killall.all and, like the one-argument
                // form, has no version guard.
                if (args[0].equalsIgnoreCase("all") && sender.hasPermission("utilities.killall.all")) {
                    // This local holds the world found by name; the existence check above
                    // guarantees it is not null.
                    World world = Bukkit.getWorld(args[1]);
                    // Removes everything in the named world except players. From the console, for
                    // example, killall all world clears that world while leaving every player in
                    // it.
                    world.getEntities().stream().filter(entity -> entity.getType() != EntityType.PLAYER).forEach(Entity::remove);
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "entities").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "entities").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "entities").replaceAll("%world%", args[1])));
                        return true;
                    }
                    // The language is EN, DE or NL (see above), so this return is not reached.
                    return true;
                }

                // player kills everyone in the named world. A player sender standing in another
                // world survives, unlike in the one-argument form.
                if (args[0].equalsIgnoreCase("player") && sender.hasPermission("utilities.killall.players")) {
                    // The console can use this form, since no sender position is needed; each
                    // player listed in the named world is killed.
                    for (Player e : Bukkit.getWorld(args[1]).getPlayers()) {
                        // As in the one-argument form, the mark lasts only around the setHealth
                        // call, so a handler reading Suicide.suicide during the death sees the
                        // player.
                        Suicide.suicide.add(e);
                        // Stores each victim's position just before death under the player as key.
                        Utils.lastLocation.put(e, e.getLocation());
                        // Health 0.0 kills through the normal death path rather than removing the
                        // player entity.
                        e.setHealth(0.0);
                        // The mark is taken out right after the death so it does not carry over to
                        // the player's later deaths.
                        Suicide.suicide.remove(e);
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "players").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "players").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "players").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // cow removes only COW from the named world.
                if (args[0].equalsIgnoreCase("cow") && sender.hasPermission("utilities.killall.cow")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.COW) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "cows").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "cows").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "cows").replaceAll("%world%", args[1])));
                        return true;
                    }
                }

                // armor_stand removes ARMOR_STAND entities from the named world under
                // utilities.killall.armorstand.
                if (args[0].equalsIgnoreCase("armor_stand") && sender.hasPermission("utilities.killall.armorstand")) {
                    for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                        if (e.getType() == EntityType.ARMOR_STAND) {
                            e.remove();
                        }
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "armor_stands").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("DE")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "armor_stands").replaceAll("%world%", args[1])));
                        return true;
                    } else if (language.equalsIgnoreCase("NL")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "armor_stands").replaceAll("%world%", args[1])));
                        return true;
                    }
                }
                // As in the one-argument form, the else belongs only to this name test. It catches
                // every other unhandled first argument, including kinds whose node is missing.
                if (args[0].equalsIgnoreCase("arrow")) {
                    // Without utilities.killall.arrow, neither the removal nor the usage list
                    // runs, and control leaves both branches.
                    if (sender.hasPermission("utilities.killall.arrow")) {
                        for (Entity e : Bukkit.getWorld(args[1]).getEntities()) {
                            if (e.getType() == EntityType.ARROW) {
                                e.remove();
                            }
                        }
                        if (language.equalsIgnoreCase("EN")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.killAll").replaceAll("%type%", "arrows").replaceAll("%world%", args[1])));
                            return true;
                        } else if (language.equalsIgnoreCase("DE")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.DE.killAll").replaceAll("%type%", "arrows").replaceAll("%world%", args[1])));
                            return true;
                        } else if (language.equalsIgnoreCase("NL")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.killAll").replaceAll("%type%", "arrows").replaceAll("%world%", args[1])));
                            return true;
                        }
                    }
                } else {
                    // Reached with a valid world but an unknown or unpermitted kind. For example,
                    // killall foo world and killall cow world without utilities.killall.cow give
                    // the same list.
                    sender.sendMessage(ChatColor.RED + "You must choose one of the following entity types: " + ChatColor.GRAY + "player, cow, armor_stand, sheep, chicken, drops, bat, pig, arrow, blaze, boat, spider, animal, all, cave_spider, creeper, donkey, guardian, ender_crystal, ender_dragon, ghast, giant, horse, husk, iron_golem, item_frame, llama, magma_cube, minecart, mule, mushroom_cow, ocelot, painting, parrot, pig_zombie, polar_bear, rabbit, shulker, silverfish, skeleton, skeleton_horse, slime, snowman, squid, stray, vex, villager, vindicator, evoker, enderman, endermite, witch, wither, wolf, wither_skeleton, zombie, zombie_horse, zombie_villager, elder_guardian");
                    sender.sendMessage(ChatColor.RED + "You can also use TabCompletion to fill in one of these options or worlds");
                    return true;
                }

            } else if (args.length > 2) {
                // More than two arguments are never run. The console is told it gave too many.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
                // A player who gives more than two arguments gets the no-permission message, sent
                // to the Player found by the sender's name.
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }
        }
        // Returning false makes Bukkit send the usage text declared for the command. This is
        // reached for commands other than killall. It is also reached when "arrow" is given
        // without utilities.killall.arrow, since that case does not meet the else.
        return false;
    }
}
