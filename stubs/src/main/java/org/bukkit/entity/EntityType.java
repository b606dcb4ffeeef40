// Stand-in for Bukkit's EntityType: the 1.12 entity types the plug-ins name, and whether each is a living mob.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(true), DROPPED_ITEM(false), ARROW(false), FIREBALL(false), DRAGON_FIREBALL(false), LIGHTNING(false),
    ARMOR_STAND(false), BOAT(false), MINECART(false), ITEM_FRAME(false), PAINTING(false), ENDER_CRYSTAL(false),
    BAT(true), BLAZE(true), CAVE_SPIDER(true), CHICKEN(true), COW(true), CREEPER(true), DONKEY(true),
    ELDER_GUARDIAN(true), ENDER_DRAGON(true), ENDERMAN(true), ENDERMITE(true), EVOKER(true), GHAST(true),
    GIANT(true), GUARDIAN(true), HORSE(true), HUSK(true), IRON_GOLEM(true), LLAMA(true), MAGMA_CUBE(true),
    MULE(true), MUSHROOM_COW(true), OCELOT(true), PARROT(true), PIG(true), PIG_ZOMBIE(true), POLAR_BEAR(true),
    RABBIT(true), SHEEP(true), SHULKER(true), SILVERFISH(true), SKELETON(true), SKELETON_HORSE(true), SLIME(true),
    SNOWMAN(true), SPIDER(true), SQUID(true), STRAY(true), VEX(true), VILLAGER(true), VINDICATOR(true), WITCH(true),
    WITHER(true), WITHER_SKELETON(true), WOLF(true), ZOMBIE(true), ZOMBIE_HORSE(true), ZOMBIE_VILLAGER(true);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    /**
     * ARMOR_STAND is not alive in this stub, unlike Bukkit, where isAlive is true for it because
     * ArmorStand extends LivingEntity.
     */
    public boolean isAlive() {
        return alive;
    }
}
