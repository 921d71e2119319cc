package net.minecraft.block;

/** Stand-in for Minecraft 1.12.2's BlockButton. */
public class BlockButton extends Block {
}
