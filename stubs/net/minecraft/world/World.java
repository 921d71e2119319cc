package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft 1.12.2's World: block states by position, air where none was set. */
public class World {
    private static final IBlockState AIR = new Block().func_176223_P();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    /**
     * Always true; Minecraft rejects invalid positions.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }
}
