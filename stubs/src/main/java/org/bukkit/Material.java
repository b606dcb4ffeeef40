// Stand-in for Bukkit's Material: a part of the 1.12 materials with their ids and stack sizes.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SAND(12), GLASS(20), WOOL(35),
    GOLD_BLOCK(41), IRON_BLOCK(42), TNT(46), OBSIDIAN(49), TORCH(50), CHEST(54), DIAMOND_BLOCK(57), WORKBENCH(58),
    FURNACE(61), SIGN_POST(63, 16), WALL_SIGN(68, 16), ENDER_CHEST(130), ANVIL(145), BARRIER(166),
    IRON_SPADE(256, 1), IRON_PICKAXE(257, 1), IRON_AXE(258, 1), APPLE(260), BOW(261, 1),
    ARROW(262), DIAMOND(264), IRON_SWORD(267, 1), WOOD_SWORD(268, 1), STONE_SWORD(272, 1),
    DIAMOND_SWORD(276, 1), DIAMOND_PICKAXE(278, 1), STICK(280), BREAD(297),
    LEATHER_HELMET(298, 1), LEATHER_CHESTPLATE(299, 1), LEATHER_LEGGINGS(300, 1), LEATHER_BOOTS(301, 1),
    CHAINMAIL_HELMET(302, 1), CHAINMAIL_CHESTPLATE(303, 1), CHAINMAIL_LEGGINGS(304, 1),
    CHAINMAIL_BOOTS(305, 1), IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1),
    IRON_BOOTS(309, 1), DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(311, 1),
    DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1), GOLD_HELMET(314, 1), GOLD_CHESTPLATE(315, 1),
    GOLD_LEGGINGS(316, 1), GOLD_BOOTS(317, 1), SIGN(323, 16), BUCKET(325, 16), SADDLE(329, 1),
    SNOW_BALL(332, 16), BOOK(340), EGG(344, 16), FISHING_ROD(346, 1), COOKED_BEEF(364), ENDER_PEARL(368, 16),
    BOOK_AND_QUILL(386, 1), WRITTEN_BOOK(387, 16), SKULL_ITEM(397), ELYTRA(443, 1);

    private final int id;
    private final int maxStack;

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStack) {
        this.id = id;
        this.maxStack = maxStack;
    }

    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public boolean isBlock() {
        return id < 256;
    }

    public boolean isSolid() {
        return isBlock() && this != AIR && this != TORCH && this != SIGN_POST && this != WALL_SIGN;
    }

    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) return m;
        }
        return null;
    }
}
