// Stand-in for Bukkit's GameMode, written only with the members the plug-ins call.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
}
