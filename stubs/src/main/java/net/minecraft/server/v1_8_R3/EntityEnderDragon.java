// Stand-in for Minecraft 1.8's EntityEnderDragon.
package net.minecraft.server.v1_8_R3;

public class EntityEnderDragon extends EntityLiving {
    public EntityEnderDragon(World world) {
        super(world);
    }
}
