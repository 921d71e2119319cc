/*
 * Screen that waits for one controller button and reports its index to the onBind callback. Each
 * update tick first counts down the cooldown, then polls GamepadHandler and passes the first
 * pressed button, 0 to 13, to onBind; Escape passes -1 instead. Drawing shows a different prompt
 * while the cooldown runs. The screen does not switch to another screen by itself, so leaving it
 * is up to onBind.
 */
package com.dorlenia.mccontroller;

import com.studiohartman.jamepad.ControllerState;

import java.io.IOException;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiScreen;
import org.lwjgl.input.Keyboard;

public class BindingListenerGui extends GuiScreen {
    private final GuiScreen parent;
    private final String actionName;
    private final Consumer<Integer> onBind;
    /**
     * The first 15 update ticks only count down, so a button still held from the click that opened
     * this screen is not taken as the binding.
     */
    private int cooldown = 15; // ticks to wait before scanning for button presses

    public BindingListenerGui(GuiScreen parent, String actionName, Consumer<Integer> onBind) {
        this.parent = parent;
        this.actionName = actionName;
        this.onBind = onBind;
    }

    @Override
    public void func_73876_c() {
        // Don't scan until the cool-down is finished
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // Force a hardware scan from the GamepadHandler
        GamepadHandler.update();
        ControllerState state = GamepadHandler.getState();

        if (state != null && state.isConnected) {
            // Buttons are checked in index order and the loop returns after the first hit, so with
            // A and X both held only 0 is reported.
            for (int i = 0; i <= 13; i++) {
                if (getButtonState(state, i)) {
                    onBind.accept(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            // -1 marks a cancel rather than a button index.
            onBind.accept(-1);
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    /**
     * The index numbering here must match the 0 to 13 loop above; any other index reads as not
     * pressed.
     */
    static boolean getButtonState(ControllerState s, int id) {
        switch (id) {
            case 0: return s.a;
            case 1: return s.b;
            case 2: return s.x;
            case 3: return s.y;
            case 4: return s.lb;
            case 5: return s.rb;
            case 6: return s.back;
            case 7: return s.start;
            case 8: return s.leftStickClick;
            case 9: return s.rightStickClick;
            case 10: return s.dpadUp;
            case 11: return s.dpadRight;
            case 12: return s.dpadDown;
            case 13: return s.dpadLeft;
            default: return false;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Rebinding Action: " + "\u00A7e" + actionName, this.field_146294_l / 2, this.field_146295_m / 2 - 30, 0xFFFFFF);
        
        if (cooldown > 0) {
            this.func_73732_a(this.field_146289_q, "Release the button you just clicked...", this.field_146294_l / 2, this.field_146295_m / 2, 0x555555);
        } else {
            this.func_73732_a(this.field_146289_q, "Press any button on your controller to bind.", this.field_146294_l / 2, this.field_146295_m / 2, 0x00FF00);
        }
        
        this.func_73732_a(this.field_146289_q, "\u00A77(Press ESC or B to cancel)", this.field_146294_l / 2, this.field_146295_m / 2 + 30, 0xAAAAAA);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
