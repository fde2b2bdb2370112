// Stand-in for Minecraft's BlockPos: the members this mod calls, under their SRG names.
package net.minecraft.util.math;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
    /** Down. */
    public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }
    /** East. */
    public BlockPos func_177974_f() { return new BlockPos(x + 1, y, z); }
    /** North. */
    public BlockPos func_177978_c() { return new BlockPos(x, y, z - 1); }
    /** South. */
    public BlockPos func_177968_d() { return new BlockPos(x, y, z + 1); }
    /** West. */
    public BlockPos func_177976_e() { return new BlockPos(x - 1, y, z); }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() { return (y * 31 + z) * 31 + x; }

    /**
     * Prints "(x, y, z)", which the tests match; Minecraft's BlockPos prints a "BlockPos{x=…, y=…,
     * z=…}" form instead.
     */
    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
