// Stand-in for Minecraft's AirBlock: the block of empty space.
package net.minecraft.block;

public class AirBlock extends Block {
    public AirBlock(String name) { super(name); }
}
