// Stand-in for Bukkit's HandlerList. Each event class keeps one; the stand-in plugin manager finds listeners by
// the parameter type of their @EventHandler methods, so the list itself holds nothing.
package org.bukkit.event;

public class HandlerList {
}
