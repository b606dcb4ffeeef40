// Stand-in for Bukkit's ConsoleCommandSender: the server console, which holds every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class ConsoleCommandSender implements CommandSender {
    private final CraftServer server;
    private final List<String> messages = new ArrayList<>();

    public ConsoleCommandSender(CraftServer server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.show(getName(), message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        // Grants every permission, even one whose default is false, which Bukkit's console lacks
        // unless the permission is set for it, since Bukkit answers unset permissions from their
        // defaults for an operator.
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public Server getServer() {
        return server;
    }

    /** Every line the console received, in order. */
    public List<String> getReceivedMessages() {
        return messages;
    }
}
