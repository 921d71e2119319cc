package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.12.2's RenderManager: the hitbox toggle. */
public class RenderManager {
    private boolean debugBoundingBox;

    /**
     * Also reports; the real setter only stores the flag.
     */
    public void func_178629_b(boolean debugBoundingBoxIn) {
        this.debugBoundingBox = debugBoundingBoxIn;
        Minecraft.reports.add("hitboxes " + (debugBoundingBoxIn ? "shown" : "hidden"));
    }

    public boolean func_178634_b() {
        return debugBoundingBox;
    }
}
