/*
 * Waits for one keyboard key and passes its LWJGL keycode to the onBind callback, with 0 sent when
 * Escape is pressed. Keys are ignored until a cooldown counted down in func_73876_c reaches zero.
 * The screen never closes itself; the callback must choose the next screen.
 */
package com.dorlenia.mccontroller;

import java.io.IOException;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiScreen;
import org.lwjgl.input.Keyboard;

public class KeyboardListenerGui extends GuiScreen {
    private final GuiScreen parent;
    private final String actionName;
    private final Consumer<Integer> onBind;
    /**
     * Counted down by one per screen update; keys wait ten updates so the click or key that opened
     * this screen is not captured.
     */
    private int cooldown = 10;

    public KeyboardListenerGui(GuiScreen parent, String actionName, Consumer<Integer> onBind) {
        this.parent = parent;
        this.actionName = actionName;
        this.onBind = onBind;
    }

    @Override
    public void func_73876_c() {
        if (cooldown > 0) cooldown--;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Keys typed during the cooldown are dropped, not queued.
        if (cooldown > 0) return;

        // Escape is caught here, so it stores 0 (shown as Unbound) instead of closing the screen.
        if (keyCode == Keyboard.KEY_ESCAPE) { // Escape key clears bind
            onBind.accept(0);
        } else {
            onBind.accept(keyCode);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Mapping Keyboard to: \u00a7e" + actionName, this.field_146294_l / 2, this.field_146295_m / 2 - 30, 0xFFFFFF);

        if (cooldown > 0) {
            this.func_73732_a(this.field_146289_q, "Release the mouse/key you just clicked...", this.field_146294_l / 2, this.field_146295_m / 2, 0x555555);
        } else {
            this.func_73732_a(this.field_146289_q, "Press any key on your keyboard to bind.", this.field_146294_l / 2, this.field_146295_m / 2, 0x00FF00);
        }

        this.func_73732_a(this.field_146289_q, "\u00a77(Press ESC to clear/unbind this slot)", this.field_146294_l / 2, this.field_146295_m / 2 + 30, 0xAAAAAA);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
