// Stand-in for Minecraft's PlayerEntity: a player standing at a block position.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
    private final BlockPos pos;

    public PlayerEntity(World world, BlockPos pos) {
        super(world);
        this.pos = pos;
    }

    public BlockPos func_180425_c() { return pos; }
}
