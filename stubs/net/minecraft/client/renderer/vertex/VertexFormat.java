package net.minecraft.client.renderer.vertex;

/** Stand-in for Minecraft 1.12.2's VertexFormat; nothing is rendered. */
public class VertexFormat {
}
