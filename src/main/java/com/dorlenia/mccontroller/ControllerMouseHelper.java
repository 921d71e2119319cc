package com.dorlenia.mccontroller;

import com.studiohartman.jamepad.ControllerState;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MouseHelper;

/**
 * Adds right-stick camera movement on top of the vanilla mouse deltas, so mouse and stick input
 * sum each frame.
 */
public class ControllerMouseHelper extends MouseHelper {

    @Override
    public void func_74374_c() {
        // 1. Let the game read the real mouse movement first
        super.func_74374_c();

        // Polls the controller here; this is the only shown place that calls update(), so other
        // readers see the state sampled on this frame.
        GamepadHandler.update();

        if (!ModConfig.enableController) return;

        ControllerState state = GamepadHandler.getState();
        if (state == null || !state.isConnected) return;

        // --- 2. Analog Camera Controls ---
        final float lookDeadzone = 0.15f;
        float sensitivityMultiplier = (float) ModConfig.cameraSensitivity;

        float lookX = state.rightStickX;
        float lookY = state.rightStickY;

        float lookMagnitude = (float) Math.sqrt(lookX * lookX + lookY * lookY);

        // Below 0.15 the stick adds nothing. Example: magnitude 0.575 maps to (0.575 - 0.15) /
        // 0.85 = 0.5.
        if (lookMagnitude > lookDeadzone) {
            // Linear scaling math: Smoothly normalizes the 0.15-1.0 range to 0.0-1.0
            float newMagnitude = (lookMagnitude - lookDeadzone) / (1.0f - lookDeadzone);

            // Keep the stick direction, rescale its length
            lookX = lookX / lookMagnitude * newMagnitude;
            lookY = lookY / lookMagnitude * newMagnitude;

            // --- Horizontal Rotation ---
            int invertXDir = ModConfig.invertX ? -1 : 1;
            // The int cast truncates toward zero, so with sensitivity below about 1.18 a
            // barely-past-deadzone stick can add 0 pixels.
            this.field_74377_a += (int)(lookX * sensitivityMultiplier * invertXDir);

            // --- Vertical Pitch (Looking Up/Down) ---
            int pitchDir = ModConfig.invertY ? 1 : -1;
            // Follows the game's own invert-mouse option as well, so the two inversions cancel
            // when both are set.
            int mcPitchInvert = Minecraft.func_71410_x().field_71474_y.field_74338_d ? -1 : 1;
            this.field_74375_b += (int)(lookY * sensitivityMultiplier * pitchDir * mcPitchInvert);
        }
    }
}
