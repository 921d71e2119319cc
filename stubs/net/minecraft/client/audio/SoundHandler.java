package net.minecraft.client.audio;

/** Stand-in for Minecraft 1.12.2's SoundHandler; no sound is played. */
public class SoundHandler {
}
