/*
 * Adds a "Controller Settings..." button with id 300 to the game's controls screen once that
 * screen is set up. When the button is clicked, the screen opens the controller settings GUI with
 * the controls screen as its parent and cancels the click, so the controls screen's own handler
 * does not run for it.
 */
package com.dorlenia.mccontroller.mixin;

import com.dorlenia.mccontroller.ControllerSettingsGui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiControls.class)
public abstract class MixinGuiControls extends GuiScreen {

    @Inject(method = "initGui", at = @At("RETURN"))
    private void onInitGui(CallbackInfo ci) {
        this.field_146292_n.add(new GuiButton(300, this.field_146294_l / 2 - 155, 18, 150, 20, "Controller Settings..."));
    }

    @Inject(method = "actionPerformed", at = @At("HEAD"), cancellable = true)
    private void onActionPerformed(GuiButton button, CallbackInfo ci) {
        if (button.field_146127_k == 300) {
            this.field_146297_k.func_147108_a(new ControllerSettingsGui(this));
            ci.cancel();
        }
    }
}
