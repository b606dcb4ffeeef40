/*
 * Checks that the Utilities plug-in starts completely and that one simple command works for an
 * operator.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void everyDeclaredCommandHasAnExecutorAndEveryListenerIsRegistered() {
        JavaPlugin plugin = (JavaPlugin) server.getPluginManager().getPlugin("Utilities");
        assertTrue(plugin.isEnabled());
        // Each command the plug-in declares must have an executor; the command's name is the
        // failure message.
        for (PluginCommand command : plugin.getCommands().values()) {
            assertNotNull(command.getExecutor(), command.getName());
        }
        List<String> listeners = new ArrayList<>();
        // Simple class names, in the order getListeners returns them.
        for (Listener listener : server.getPluginManager().getListeners(plugin)) listeners.add(listener.getClass().getSimpleName());
        // An exact list, so registering a listener more, one fewer or in another order fails this
        // test.
        assertEquals(List.of("Main", "SpawnCommand", "Suicide", "Settings", "ChatColors", "Vanish", "Blood", "Afk", "ColourChat",
                "ColourSigns", "ColourAnvils", "EntityRide", "Freeze", "Back", "Birthday", "PlaceholderTalk"), listeners);
    }

    @Test
    void anOperatorIsHealedByHeal() {
        Player alice = op("Alice");
        // Health 3 out of 20; /heal must bring it back to the full 20.
        alice.setHealth(3);
        assertEquals(List.of("You have been healed"), run(alice, "/heal"));
        assertEquals(20, alice.getHealth());
    }
}
