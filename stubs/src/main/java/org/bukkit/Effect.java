// Stand-in for Bukkit's Effect: the effects a world can play.
package org.bukkit;

public enum Effect {
    STEP_SOUND, SMOKE, MOBSPAWNER_FLAMES
}
