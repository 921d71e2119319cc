package net.minecraft.block;

/** Stand-in for Minecraft 1.12.2's BlockWorkbench. */
public class BlockWorkbench extends Block {
}
