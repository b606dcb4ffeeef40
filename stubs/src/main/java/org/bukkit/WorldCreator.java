// Stand-in for Bukkit's WorldCreator: the name, environment and type of a world to create.
package org.bukkit;

public class WorldCreator {
    private final String name;
    private World.Environment environment = World.Environment.NORMAL;
    private WorldType type = WorldType.NORMAL;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator environment(World.Environment environment) {
        this.environment = environment;
        return this;
    }

    public World.Environment environment() {
        return environment;
    }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }

    public WorldType type() {
        return type;
    }

    /** Takes the environment and type of the given world. */
    public WorldCreator copy(World world) {
        environment = world.getEnvironment();
        type = world.getWorldType();
        return this;
    }

    public World createWorld() {
        return Bukkit.createWorld(this);
    }
}
