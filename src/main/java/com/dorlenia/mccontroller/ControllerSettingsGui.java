/*
 * Shows the controller-binding menu, whose buttons each open a capture screen and write the
 * captured value into ModConfig. Ids 0–5 open BindingListenerGui for a controller button, 10–13
 * open KeyboardListenerGui for a d-pad keyboard key, 50 opens RadialMappingGui, and 200 goes back.
 * Each capture callback updates ModConfig, saves it with ConfigManager.sync and shows this screen
 * again, which rebuilds the buttons so their labels show the new bindings.
 */
package com.dorlenia.mccontroller;

import com.dorlenia.vossler_controller.Tags;

import java.io.IOException;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;

import org.lwjgl.input.Keyboard;

public class ControllerSettingsGui extends GuiScreen {
    /**
     * The screen shown again by Done and by Escape; the capture screens return here instead.
     */
    private final GuiScreen parent;

    public ControllerSettingsGui(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // Minecraft runs this again each time the screen is shown or resized, including after each
        // capture callback, so clearing first keeps buttons from piling up.
        this.field_146292_n.clear();
        // Two 150-wide columns with a 10-pixel gap; for a 400-wide screen centerX is 200, so the
        // left column spans 45–195 and the right 205–355, in rows 24 pixels apart from y 40.
        int centerX = this.field_146294_l / 2;
        int startY = 40;
        int rowHeight = 24;

        this.field_146292_n.add(new GuiButton(0, centerX - 155, startY, 150, 20, "Jump: " + getButtonName(ModConfig.buttons.jumpButton)));
        this.field_146292_n.add(new GuiButton(1, centerX - 155, startY + rowHeight, 150, 20, "Sneak: " + getButtonName(ModConfig.buttons.sneakButton)));
        this.field_146292_n.add(new GuiButton(2, centerX - 155, startY + rowHeight * 2, 150, 20, "Drop: " + getButtonName(ModConfig.buttons.dropButton)));
        this.field_146292_n.add(new GuiButton(10, centerX - 155, startY + rowHeight * 3, 150, 20, "D-Up: " + getKeyboardKeyName(ModConfig.dpad.up)));
        this.field_146292_n.add(new GuiButton(11, centerX - 155, startY + rowHeight * 4, 150, 20, "D-Down: " + getKeyboardKeyName(ModConfig.dpad.down)));

        this.field_146292_n.add(new GuiButton(3, centerX + 5, startY, 150, 20, "Inventory: " + getButtonName(ModConfig.buttons.inventoryButton)));
        this.field_146292_n.add(new GuiButton(4, centerX + 5, startY + rowHeight, 150, 20, "Pause: " + getButtonName(ModConfig.buttons.pauseButton)));
        this.field_146292_n.add(new GuiButton(12, centerX + 5, startY + rowHeight * 3, 150, 20, "D-Left: " + getKeyboardKeyName(ModConfig.dpad.left)));
        this.field_146292_n.add(new GuiButton(13, centerX + 5, startY + rowHeight * 4, 150, 20, "D-Right: " + getKeyboardKeyName(ModConfig.dpad.right)));
        this.field_146292_n.add(new GuiButton(50, centerX - 75, startY + rowHeight * 6, 150, 20, "Map Radial Menu..."));

        // Placed in the right column's third row, opposite Drop; the order of adds does not set
        // the position.
        this.field_146292_n.add(new GuiButton(5, centerX + 5, startY + rowHeight * 2, 150, 20, "Sprint: " + getButtonName(ModConfig.buttons.sprintButton)));

        // Pinned 30 pixels above the bottom edge, below the hint lines drawn in func_73863_a.
        this.field_146292_n.add(new GuiButton(200, centerX - 100, this.field_146295_m - 30, 200, 20, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 200) {
            this.field_146297_k.func_147108_a(this.parent);
        }

        // --- CONTROLLER BUTTON BINDINGS ---
        else if (button.field_146127_k == 0) {
            // Each lambda writes one ModConfig field; openListener handles the -1 case and the
            // save.
            openListener("Jump", id -> ModConfig.buttons.jumpButton = id);
        } else if (button.field_146127_k == 1) {
            openListener("Sneak", id -> ModConfig.buttons.sneakButton = id);
        } else if (button.field_146127_k == 2) {
            openListener("Drop", id -> ModConfig.buttons.dropButton = id);
        } else if (button.field_146127_k == 3) {
            openListener("Inventory", id -> ModConfig.buttons.inventoryButton = id);
        } else if (button.field_146127_k == 4) {
            openListener("Pause Menu", id -> ModConfig.buttons.pauseButton = id);
        } else if (button.field_146127_k == 5) {
            openListener("Sprint", id -> ModConfig.buttons.sprintButton = id);
        }

        // --- KEYBOARD D-PAD BINDINGS ---
        else if (button.field_146127_k >= 10 && button.field_146127_k <= 13) {
            String actionName = (button.field_146127_k == 10) ? "D-Pad Up" :
                                 (button.field_146127_k == 11) ? "D-Pad Down" :
                                 (button.field_146127_k == 12) ? "D-Pad Left" : "D-Pad Right";

            // The callback tests the clicked button's id to pick the field, saves even when 0 is
            // stored after Escape, then shows this screen again.
            this.field_146297_k.func_147108_a(new KeyboardListenerGui(this, actionName, newKeycode -> {
                if (button.field_146127_k == 10) ModConfig.dpad.up = newKeycode;
                if (button.field_146127_k == 11) ModConfig.dpad.down = newKeycode;
                if (button.field_146127_k == 12) ModConfig.dpad.left = newKeycode;
                if (button.field_146127_k == 13) ModConfig.dpad.right = newKeycode;
                ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
                this.field_146297_k.func_147108_a(this);
            }));
        }

        // --- RADIAL MAP LAUNCHER ---
        if (button.field_146127_k == 50) {
            this.field_146297_k.func_147108_a(new RadialMappingGui(this));
        }
    }

    private void openListener(String action, Consumer<Integer> onBind) {
        this.field_146297_k.func_147108_a(new BindingListenerGui(this, action, newId -> {
            // -1 from the listener means no button was captured, so the old binding and the saved
            // config stay unchanged.
            if (newId != -1) {
                onBind.accept(newId);
                ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
            }
            // Runs whether or not a binding was made, so the user always comes back here.
            this.field_146297_k.func_147108_a(this);
        }));
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape returns to the parent instead of going through the default key handling.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.field_146297_k.func_147108_a(this.parent);
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Controller Settings", this.field_146294_l / 2, 15, 0xFFFFFF);
        
        // The three hint lines sit 75, 60 and 45 pixels above the bottom, clear of the Done button
        // 30 pixels up.
        int instructionY = this.field_146295_m - 75;
        this.func_73732_a(this.field_146289_q, "\u00a77Click any button above to rebind it using your controller.", this.field_146294_l / 2, instructionY, 0xAAAAAA);
        this.func_73732_a(this.field_146289_q, "\u00a77LT/RT are hardcoded to Left/Right Click. Sticks are hardcoded to Move/Look.", this.field_146294_l / 2, instructionY + 15, 0xAAAAAA);
        this.func_73732_a(this.field_146289_q, "\u00a77Pressing 'B' (or Esc on keyboard) will return to the previous menu.", this.field_146294_l / 2, instructionY + 30, 0xAAAAAA);
        
        // Called last so the buttons are drawn over the background and text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    // Helper method for button text indexing
    private String getButtonName(int id) {
        // Controller button ids 0–13; in this numbering 11 is D-Pad Right and 13 is D-Pad Left,
        // unlike the GUI ids 10–13 used for the keyboard d-pad buttons.
        switch (id) {
            case 0: return "A"; case 1: return "B"; case 2: return "X"; case 3: return "Y";
            case 4: return "LB"; case 5: return "RB";
            case 6: return "Back/Select"; case 7: return "Start";
            case 8: return "L-Stick Click"; case 9: return "R-Stick Click";
            case 10: return "D-Pad Up"; case 11: return "D-Pad Right";
            case 12: return "D-Pad Down"; case 13: return "D-Pad Left";
            default: return "Unbound";
        }
    }

    // Helper method to convert LWJGL key integer codes into readable key names
    private String getKeyboardKeyName(int keyCode) {
        // Zero or below shows as Unbound, which covers the 0 that KeyboardListenerGui sends on
        // Escape.
        if (keyCode <= 0) return "Unbound";
        String name = Keyboard.getKeyName(keyCode);
        return (name != null) ? name : "Unknown";
    }
}
