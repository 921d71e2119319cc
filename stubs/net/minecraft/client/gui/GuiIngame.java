package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.12.2's GuiIngame: holds the chat. */
public class GuiIngame {
    private final GuiNewChat persistantChatGUI = new GuiNewChat();

    public GuiNewChat func_146158_b() {
        return persistantChatGUI;
    }
}
