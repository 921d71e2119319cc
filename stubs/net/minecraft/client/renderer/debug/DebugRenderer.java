package net.minecraft.client.renderer.debug;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.12.2's DebugRenderer: the chunk border toggle. */
public class DebugRenderer {
    private boolean chunkBorderEnabled;

    public boolean func_190075_b() {
        this.chunkBorderEnabled = !this.chunkBorderEnabled;
        Minecraft.reports.add("chunk borders " + (chunkBorderEnabled ? "shown" : "hidden"));
        return this.chunkBorderEnabled;
    }
}
