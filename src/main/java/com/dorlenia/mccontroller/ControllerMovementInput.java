package com.dorlenia.mccontroller;

import com.studiohartman.jamepad.ControllerState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovementInputFromOptions;

/**
 * Overlays left-stick movement, jump and sneak on the keyboard movement input after vanilla has
 * read the keys.
 */
public class ControllerMovementInput extends MovementInputFromOptions {

    public ControllerMovementInput(GameSettings gameSettingsIn) {
        super(gameSettingsIn);
    }

    @Override
    public void func_78898_a(){
        super.func_78898_a();

        // Returning here leaves the keyboard values from super untouched.
        if (!ModConfig.enableController) return;

        Minecraft mc = Minecraft.func_71410_x();
        // Do not process controller movement input if a GUI is currently open
        if (mc.field_71462_r != null) return;

        // No update() call here; this reads whatever state the mouse helper last polled.
        ControllerState state = GamepadHandler.getState();
        if (state == null || !state.isConnected) return;

        // --- Movement Data Cleanup ---
        final float deadzone = 0.15f;

        int invertXDir = ModConfig.invertLeftX ? -1 : 1;
        int invertYDir = ModConfig.invertLeftY ? -1 : 1;

        float moveX = state.leftStickX;
        float moveY = state.leftStickY;

        float magnitude = (float) Math.sqrt(moveX * moveX + moveY * moveY);
        // Same radial deadzone as the camera: magnitude 0.575 becomes 0.5, full tilt stays 1.0.
        if (magnitude > deadzone) {
            // Linear scaling math: Smoothly normalizes the 0.15-1.0 range to 0.0-1.0
            float newMagnitude = (magnitude - deadzone) / (1.0f - deadzone);
            
            // Keep the stick direction, rescale its length
            moveX = moveX / magnitude * newMagnitude;
            moveY = moveY / magnitude * newMagnitude;

            // Left Stick and WASD key scales are reversed for X, so we invert the left stick X
            this.field_78902_a = -moveX * invertXDir;

            // Push stick up/down to move forward/backward, apply Y inversion preferences
            this.field_192832_b = moveY * invertYDir;
        } else {
            // Inside the deadzone the stick overrides keyboard movement with zero, so WASD is
            // cancelled while a controller is connected.
            this.field_78902_a = 0;
            this.field_192832_b = 0;
        }

        // --- Dynamic Action Button Mapping for Jump and Sneak ---
        this.field_78901_c = BindingListenerGui.getButtonState(state, ModConfig.buttons.jumpButton);
        this.field_78899_d = BindingListenerGui.getButtonState(state, ModConfig.buttons.sneakButton);

        if (this.field_78899_d){
            // Applied after the stick values are set, so sneaking scales keyboard-free stick input
            // to 30%.
            this.field_78902_a = (float) (this.field_78902_a * 0.3); // Default Vanilla Sneak Speed Multiplier
            this.field_192832_b = (float) (this.field_192832_b * 0.3);
        }

        // --- Auto-Vibration on Jump ---
        // Check if the jump button is pressed AND the player is on the ground and not in water
        if (this.field_78901_c && mc.field_71439_g != null && mc.field_71439_g.field_70122_E && !mc.field_71439_g.func_70090_H()){
            // Short pulse (120ms) at the default strength
            GamepadHandler.vibrate(120);
        }
    }

    /**
     * Only ids 0 to 5 are readable here; ids 6 to 13 that the settings screen can show always read
     * as not pressed.
     */
    private boolean isButtonPressed(ControllerState state, int mappedButton){
        switch (mappedButton) {
            case 0: return state.a;
            case 1: return state.b;
            case 2: return state.x;
            case 3: return state.y;
            case 4: return state.lb;
            case 5: return state.rb;
            default: return false;
        }
    }
}
