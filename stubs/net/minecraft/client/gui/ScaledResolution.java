package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.12.2's ScaledResolution, at a fixed GUI scale of 2. */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft minecraftClient) {
        // Rounds an odd size down, where vanilla rounds up.
        this.scaledWidth = minecraftClient.field_71443_c / 2;
        this.scaledHeight = minecraftClient.field_71440_d / 2;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
