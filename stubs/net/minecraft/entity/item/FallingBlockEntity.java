// Stand-in for Minecraft's FallingBlockEntity: keeps where it was made and the state it carries.
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {
    public final double x, y, z;
    public final BlockState state;

    public FallingBlockEntity(World world, double x, double y, double z, BlockState state) {
        super(world);
        this.x = x;
        this.y = y;
        this.z = z;
        this.state = state;
    }
}
