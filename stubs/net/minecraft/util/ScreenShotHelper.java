package net.minecraft.util;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;

/** Stand-in for Minecraft 1.12.2's ScreenShotHelper: reports the screenshot instead of writing an image. */
public class ScreenShotHelper {
    /**
     * Returns nothing, where Minecraft returns a chat message.
     */
    public static void func_148260_a(File gameDirectory, int width, int height, Framebuffer buffer) {
        Minecraft.reports.add("screenshot " + width + "x" + height + " saved");
    }
}
