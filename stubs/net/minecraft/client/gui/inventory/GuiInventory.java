package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

/** Stand-in for Minecraft 1.12.2's inventory screen: an empty screen that ESC closes. */
public class GuiInventory extends GuiScreen {
    /**
     * Ignores the player; vanilla builds the screen on the player's inventory container.
     */
    public GuiInventory(EntityPlayer player) {
    }
}
