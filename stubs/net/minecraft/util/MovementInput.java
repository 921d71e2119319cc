package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's MovementInput: the player's movement for this tick. */
public class MovementInput {
    public float field_78902_a;
    public float field_192832_b;
    public boolean field_78901_c;
    public boolean field_78899_d;

    public void func_78898_a() {
    }
}
