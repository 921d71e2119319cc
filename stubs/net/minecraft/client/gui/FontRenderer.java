package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.12.2's FontRenderer: records the text drawn, so the game loop can print it. */
public class FontRenderer {
    /** Text drawn since the game loop last cleared this list. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        // Six per character, § codes included; the real renderer measures each glyph.
        return text.length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }
}
