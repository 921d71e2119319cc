package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.12.2's Gui: rectangles are not rendered, centred text goes to the font renderer. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) (x - fontRendererIn.func_78256_a(text) / 2), (float) y, color);
    }
}
