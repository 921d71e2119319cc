package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.12.2's Controls screen, the target of MixinGuiControls; nothing weaves it here. */
public class GuiControls extends GuiScreen {
}
