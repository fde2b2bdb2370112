// Stand-in for Minecraft's World: block states by position and the entities added to it; no
// physics and no entity ticking.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.AirBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class World {
    private static final BlockState AIR = new BlockState(new AirBlock("minecraft:air"));
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    /** Client side. */
    public boolean field_72995_K;

    /** Inside the world: y 0..255, x and z within ±30,000,000. */
    public static boolean func_175701_a(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256
                && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    /** The block state at pos; a position never set holds air. */
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    /** Adds an entity. */
    public boolean func_217376_c(Entity entity) { return entities.add(entity); }

    /** Height. */
    public int func_72940_L() { return 256; }

    public void setBlockState(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
