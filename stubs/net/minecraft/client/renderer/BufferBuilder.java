package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Stand-in for Minecraft 1.12.2's BufferBuilder; vertices are dropped, nothing is rendered. */
public class BufferBuilder {
    /**
     * Never checks for a begin without a finish, unlike vanilla, which throws.
     */
    public void func_181668_a(int glMode, VertexFormat format) {
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    public void func_181675_d() {
    }
}
