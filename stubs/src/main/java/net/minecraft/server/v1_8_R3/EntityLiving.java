// Stand-in for Minecraft 1.8's EntityLiving.
package net.minecraft.server.v1_8_R3;

public class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }
}
