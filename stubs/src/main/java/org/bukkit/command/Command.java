// Stand-in for Bukkit's Command: a command's name, aliases, usage and description.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {
    private final String name;
    private List<String> aliases = new ArrayList<>();
    /**
     * Empty by default, where Bukkit starts it as "/" plus the name.
     */
    private String usage = "";
    private String description = "";

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<>(aliases);
        return this;
    }

    public String getUsage() {
        return usage;
    }

    public Command setUsage(String usage) {
        this.usage = usage == null ? "" : usage;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Command setDescription(String description) {
        this.description = description == null ? "" : description;
        return this;
    }

    /** Whether a typed label names this command, by its name or one of its aliases. */
    public boolean isNamed(String label) {
        if (name.equalsIgnoreCase(label)) return true;
        for (String alias : aliases) {
            if (alias.equalsIgnoreCase(label)) return true;
        }
        return false;
    }
}
