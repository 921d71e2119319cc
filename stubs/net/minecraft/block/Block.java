package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/** Stand-in for Minecraft 1.12.2's Block, with its default state. */
public class Block {
    private final IBlockState defaultState = () -> this;

    public IBlockState func_176223_P() {
        return defaultState;
    }
}
