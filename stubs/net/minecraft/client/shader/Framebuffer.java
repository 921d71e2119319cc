package net.minecraft.client.shader;

/** Stand-in for Minecraft 1.12.2's Framebuffer; nothing is rendered. */
public class Framebuffer {
}
