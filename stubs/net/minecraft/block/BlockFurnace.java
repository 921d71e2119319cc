package net.minecraft.block;

/** Stand-in for Minecraft 1.12.2's BlockFurnace. */
public class BlockFurnace extends Block {
}
