package net.minecraft.entity.player;

/** Stand-in for Minecraft 1.12.2's InventoryPlayer: the selected hotbar slot. */
public class InventoryPlayer {
    public int field_70461_c;
}
