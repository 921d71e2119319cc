package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.12.2's GuiNewChat: reports that the chat was cleared. */
public class GuiNewChat {
    /**
     * Ignores the flag and clears nothing, unlike vanilla, which empties the chat lines.
     */
    public void func_146231_a(boolean clearSentMsgHistory) {
        Minecraft.reports.add("chat cleared");
    }
}
