/*
 * Maps menu choices to integer action IDs, then runs or names the action an ID stands for.
 * translateConfigValue turns a stored config value into an ID. executeAction and getActionName
 * then split IDs on the same ranges: 1 to 99 are fixed actions picked by a switch, and 100 or more
 * index the key binding array mc.field_71474_y.field_74324_K after subtracting 100. Both fetch the
 * client through Minecraft.func_71410_x() on each call and keep no state of their own.
 */
package com.dorlenia.mccontroller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ScreenShotHelper;

public class ActionHandler {

    // Custom numeric IDs for our standard menu choices
    // KeyBindings will start at 100
    public static final int ID_NONE = 0;
    
    // Vanilla Actions (IDs 1-99)
    public static final int ID_HITBOXES = 1;
    public static final int ID_CHUNK_BOUNDS = 2;
    public static final int ID_ADV_TOOLTIP = 3;
    public static final int ID_RELOAD_CHUNKS = 4;
    public static final int ID_CLEAR_CHAT = 5;
    public static final int ID_SPECTATOR = 6;
    public static final int ID_AUTO_PAUSE = 7;
    public static final int ID_RELOAD_RESOURCES = 8;

    // KeyBindings (IDs 100+)
    private static final int ID_KB_OFFSET = 100; 

    // Negative config values -1..-9 map to action IDs 0..8; anything else is a key binding index
    public static int translateConfigValue(int configVal) {
        if (configVal == -1) return ID_NONE;
        if (configVal == -2) return ID_HITBOXES;
        if (configVal == -3) return ID_CHUNK_BOUNDS;
        if (configVal == -4) return ID_ADV_TOOLTIP;
        if (configVal == -5) return ID_RELOAD_CHUNKS;
        if (configVal == -6) return ID_CLEAR_CHAT;
        if (configVal == -7) return ID_SPECTATOR;
        if (configVal == -8) return ID_AUTO_PAUSE;
        if (configVal == -9) return ID_RELOAD_RESOURCES;
        // Every other value, zero and positives included, is shifted by 100: config 5 gives 105,
        // which is index 5. Values below -9 land under 100: -10 gives 90, which matches no case,
        // so executeAction does nothing and getActionName returns "Empty".
        return configVal + ID_KB_OFFSET;
    }

    public static void executeAction(int actionId) {
        Minecraft mc = Minecraft.func_71410_x();
        // With field_71439_g null, every action is skipped, key bindings included; the spectator
        // case also calls a method on that field.
        if (mc.field_71439_g == null) return;

        // --- 1. Standard Actions ---
        if (actionId > ID_NONE && actionId < ID_KB_OFFSET) {
            switch (actionId) {
                case ID_HITBOXES:
                    mc.func_175598_ae().func_178629_b(!mc.func_175598_ae().func_178634_b());
                    break;
                case ID_CHUNK_BOUNDS:
                    mc.field_184132_p.func_190075_b();
                    break;
                case ID_ADV_TOOLTIP:
                    mc.field_71474_y.field_82882_x = !mc.field_71474_y.field_82882_x;
                    // Unlike the auto-pause case, this flip is followed by a func_74303_b call on
                    // the same settings object.
                    mc.field_71474_y.func_74303_b();
                    break;
                case ID_RELOAD_CHUNKS:
                    mc.field_71438_f.func_72712_a();
                    break;
                case ID_CLEAR_CHAT:
                    mc.field_71456_v.func_146158_b().func_146231_a(false);
                    break;
                case ID_SPECTATOR:
                    mc.field_71439_g.func_71165_d("/gamemode spectator");
                    break;
                case ID_AUTO_PAUSE:
                    mc.field_71474_y.field_82881_y = !mc.field_71474_y.field_82881_y;
                    break;
                case ID_RELOAD_RESOURCES:
                    mc.func_110436_a();
                    break;
            }
        } 
        // --- 2. KeyBindings (IDs 100+) ---
        else if (actionId >= ID_KB_OFFSET) {
            int kbIndex = actionId - ID_KB_OFFSET;
            // Rejects IDs whose index runs past the binding array, such as 100 plus the array
            // length.
            if (kbIndex >= 0 && kbIndex < mc.field_71474_y.field_74324_K.length) {
                KeyBinding kb = mc.field_71474_y.field_74324_K[kbIndex];

                // Special Case: Screenshots
                if (kb == mc.field_71474_y.field_151447_Z) {
                    mc.func_152344_a(() -> {
                        ScreenShotHelper.func_148260_a(mc.field_71412_D, mc.field_71443_c, mc.field_71440_d, mc.func_147110_a());
                    });
                }
                // Special Case: Display Perspective
                else if (kb == mc.field_71474_y.field_151457_aa) {
                    // Cycles through 0, 1 and 2: a value of 2 becomes 3 % 3 = 0.
                    mc.field_71474_y.field_74320_O = (mc.field_71474_y.field_74320_O + 1) % 3;
                }
                // Special Case: Toggle Fullscreen
                else if (kb == mc.field_71474_y.field_152395_am) {
                    mc.func_71352_k();
                }
                // Special Case: Open Inventory (Opens the screen immediately)
                else if (kb == mc.field_71474_y.field_151445_Q) {
                    mc.func_147108_a(new GuiInventory(mc.field_71439_g));
                }
                // Default: Set the key as pressed, then queue the un-pressing
                else {
                    // The key code is read once and captured by the lambda below, so the release
                    // targets the same code as the press.
                    int keyCode = kb.func_151463_i();
                    
                    // Simulate the key press
                    KeyBinding.func_74510_a(keyCode, true);
                    
                    // Register a single press of the key
                    KeyBinding.func_74507_a(keyCode);

                    // Schedule the key release on the client thread
                    mc.func_152344_a(() -> {
                        // The release runs as a separate queued task, so the pressed state set
                        // above lasts until that task runs.
                        KeyBinding.func_74510_a(keyCode, false);
                    });
                }
            }
        }
    }

    public static String getActionName(int actionId) {
        if (actionId == ID_NONE) return "None";
        
        // Standard Actions
        if (actionId > ID_NONE && actionId < ID_KB_OFFSET) {
            // IDs from 1 to 99 without a case fall out of the switch and end at "Empty".
            switch (actionId) {
                case ID_HITBOXES: return "Toggle Hitboxes";
                case ID_CHUNK_BOUNDS: return "Chunk Borders";
                case ID_ADV_TOOLTIP: return "Advanced Tooltips";
                case ID_RELOAD_CHUNKS: return "Reload Chunks";
                case ID_CLEAR_CHAT: return "Clear Chat";
                case ID_SPECTATOR: return "Spectator Mode";
                case ID_AUTO_PAUSE: return "Pause on Focus";
                case ID_RELOAD_RESOURCES: return "Reload Resources";
            }
        }
        
        // KeyBindings: Use the localized string key directly from the binding
        Minecraft mc = Minecraft.func_71410_x();
        if (actionId >= ID_KB_OFFSET) {
            int kbIndex = actionId - ID_KB_OFFSET;
            if (kbIndex >= 0 && kbIndex < mc.field_71474_y.field_74324_K.length) {
                // func_151464_g supplies the binding's translation key, which I18n.func_135052_a
                // turns into the displayed text.
                return I18n.func_135052_a(mc.field_71474_y.field_74324_K[kbIndex].func_151464_g());
            }
        }
        
        // Reached for negative IDs, unmatched IDs below 100 and indices past the binding array.
        return "Empty";
    }
}
