/*
 * Checks how ActionHandler maps config values to actions and names, and what running each action
 * changes in the settings, the open screen and the reported lines.
 */
package com.dorlenia.mccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.GameSettings;

import org.junit.Test;

public class ActionHandlerTest extends GameTestBase {
    @Test
    public void standardActionsRunAndAreNamed() throws Exception {
        String[] names = {"None", "Toggle Hitboxes", "Chunk Borders", "Advanced Tooltips", "Reload Chunks", "Clear Chat",
                "Spectator Mode", "Pause on Focus", "Reload Resources"};
        for (int i = 0; i < names.length; i++) {
            // Values -1 to -9 map in array order: -1 is None and -9 is Reload Resources.
            assertEquals(names[i], ActionHandler.getActionName(ActionHandler.translateConfigValue(-1 - i)));
        }
        assertEquals("Empty", ActionHandler.getActionName(50));
        // Positive value 9 resolves to the key binding named key.drop.
        assertEquals("key.drop", ActionHandler.getActionName(ActionHandler.translateConfigValue(9)));

        GameSettings settings = mc.field_71474_y;
        // Runs raw ids 1 to 8 without translateConfigValue; the eight actions are expected to
        // leave these seven report lines, in this order.
        for (int id = 1; id <= 8; id++) ActionHandler.executeAction(id);
        assertEquals(Arrays.asList("hitboxes shown", "chunk borders shown", "options saved", "chunks reloaded",
                "chat cleared", "chat: /gamemode spectator", "resources reloaded"), Minecraft.reports);
        assertTrue(settings.field_82882_x);
        assertFalse(settings.field_82881_y);
        // Restored by hand because GameTestBase resets only the mod's button, D-pad and radial
        // config, not game settings.
        settings.field_82882_x = false;
        settings.field_82881_y = true;
    }

    @Test
    public void keyBindingActions() throws Exception {
        GameSettings settings = mc.field_71474_y;
        int perspective = ActionHandler.translateConfigValue(16);
        settings.field_74320_O = 0;
        // Each run of config value 16 steps field_74320_O by one and wraps after 2: 0, 1, 2, 0.
        for (int expected : new int[] {1, 2, 0}) {
            ActionHandler.executeAction(perspective);
            assertEquals(expected, settings.field_74320_O);
        }

        ActionHandler.executeAction(ActionHandler.translateConfigValue(15));
        assertTrue(Minecraft.reports.isEmpty());
        // Value 15 reports nothing at once; its line appears only when the next tick runs.
        assertTrue(ticks("", 1).contains("| screenshot 854x480 saved"));

        boolean fullscreen = mc.fullscreen;
        ActionHandler.executeAction(ActionHandler.translateConfigValue(18));
        assertEquals(!fullscreen, mc.fullscreen);

        // Value 9 holds the drop key for exactly one tick: it is down before the tick, printed as
        // pressed during it, and released after it.
        ActionHandler.executeAction(ActionHandler.translateConfigValue(9));
        assertTrue(settings.field_74316_C.func_151470_d());
        assertTrue(ticks("", 1).contains("pressed=[key.drop]"));
        assertFalse(settings.field_74316_C.func_151470_d());

        ActionHandler.executeAction(ActionHandler.translateConfigValue(10));
        // Value 10 opens the inventory at once, without waiting for a tick.
        assertTrue(mc.field_71462_r instanceof GuiInventory);
    }
}
