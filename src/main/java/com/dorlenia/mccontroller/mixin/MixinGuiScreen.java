/*
 * Opens up four protected GuiScreen methods and its button list to outside code. After Mixin
 * applies this interface to GuiScreen, any screen can be cast to it so its click, release, key and
 * action handlers can be called, and its buttons read, from outside.
 */
package com.dorlenia.mccontroller.mixin;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GuiScreen.class)
public interface MixinGuiScreen {
    @Invoker("mouseClicked")
    void invokeMouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException;

    @Invoker("mouseReleased")
    void invokeMouseReleased(int mouseX, int mouseY, int state);

    @Invoker("keyTyped")
    void invokeKeyTyped(char typedChar, int keyCode) throws IOException;

    @Invoker("actionPerformed")
    void invokeActionPerformed(GuiButton button) throws IOException;

    @Accessor("buttonList")
    List<GuiButton> getButtonList();
}
