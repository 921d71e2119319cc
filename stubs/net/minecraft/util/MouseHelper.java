package net.minecraft.util;

import org.lwjgl.input.Mouse;

/** Stand-in for Minecraft 1.12.2's MouseHelper: reads the mouse movement since the last call. */
public class MouseHelper {
    public int field_74377_a;
    public int field_74375_b;

    public void func_74374_c() {
        this.field_74377_a = Mouse.getDX();
        this.field_74375_b = Mouse.getDY();
    }
}
