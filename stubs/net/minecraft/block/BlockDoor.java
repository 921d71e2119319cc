package net.minecraft.block;

/** Stand-in for Minecraft 1.12.2's BlockDoor. */
public class BlockDoor extends Block {
}
