// Stand-in for Bukkit's Particle.
package org.bukkit;

public enum Particle {
    BARRIER, HEART, FLAME, SMOKE_NORMAL
}
