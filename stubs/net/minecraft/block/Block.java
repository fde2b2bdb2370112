// Stand-in for Minecraft's Block: a kind of block, known by its registry name.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

public class Block {
    private final ResourceLocation name;

    public Block(String name) { this.name = new ResourceLocation(name); }

    public ResourceLocation getRegistryName() { return name; }
}
