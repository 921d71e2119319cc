/*
 * Checks the settings screens: pad buttons are rebound in a listener screen by pressing a pad
 * button, D-pad directions by typing a key, and radial slices by cycling their values page by
 * page, with the config saved as shown.
 */
package com.dorlenia.mccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.junit.Test;

public class SettingsScreensTest extends GameTestBase {
    private static GuiButton button(int id) {
        // Finds the open screen's button with this id, failing the test if there is none.
        for (GuiButton button : mc.field_71462_r.getButtonList()) {
            if (button.field_146127_k == id) return button;
        }
        throw new AssertionError("no button " + id);
    }

    private static void press(int id) throws Exception {
        mc.field_71462_r.invokeActionPerformed(button(id));
    }

    @Test
    public void settingsRebindPadButtonsAndDpadKeysSavingEachChange() throws Exception {
        ControllerSettingsGui settings = new ControllerSettingsGui(null);
        mc.func_147108_a(settings);
        press(0);
        assertTrue(mc.field_71462_r instanceof BindingListenerGui);
        ticks("", 16);
        // Start becomes jumpButton 7, the config is saved, and the listener returns to the same
        // settings screen with the new label.
        assertTrue(ticks("start", 1).contains("| config vossler_controller saved"));
        assertSame(settings, mc.field_71462_r);
        assertEquals(7, ModConfig.buttons.jumpButton);
        assertEquals("Jump: Start", button(0).field_146126_j);

        press(1);
        // Escape, code 1, leaves the pad listener for the settings, with sneakButton at 1.
        mc.field_71462_r.invokeKeyTyped((char) 0, 1);
        assertSame(settings, mc.field_71462_r);
        assertEquals(1, ModConfig.buttons.sneakButton);

        press(10);
        ticks("", 11);
        ticks("key=Q", 1);
        assertSame(settings, mc.field_71462_r);
        assertEquals(16, ModConfig.dpad.up);
        assertEquals("D-Up: Q", button(10).field_146126_j);
        press(10);
        ticks("", 11);
        // For a D-pad key, Escape instead unbinds the direction, setting it to 0.
        ticks("key=ESCAPE", 1);
        assertEquals(0, ModConfig.dpad.up);
        assertEquals("D-Up: Unbound", button(10).field_146126_j);

        press(50);
        assertTrue(mc.field_71462_r instanceof RadialMappingGui);
        press(200);
        assertSame(settings, mc.field_71462_r);
        ticks("key=ESCAPE", 1);
        assertNull(mc.field_71462_r);
    }

    @Test
    public void radialMappingPadsPagesCyclesWrapsAndSaves() throws Exception {
        ModConfig.radialMenu.sliceKeybinds = new int[] {-8, 32};
        GuiScreen parent = new GuiScreen();
        mc.func_147108_a(new RadialMappingGui(parent));
        // Opening pads the two-entry array to 24 with -1 and saves once.
        assertEquals(24, ModConfig.radialMenu.sliceKeybinds.length);
        assertEquals(-1, ModConfig.radialMenu.sliceKeybinds[23]);
        assertEquals(Collections.singletonList("config vossler_controller saved"), Minecraft.reports);
        assertEquals("Slice 0: Pause on Focus", button(0).field_146126_j);
        press(0);
        assertEquals(-7, ModConfig.radialMenu.sliceKeybinds[0]);
        assertEquals("Slice 0: Spectator Mode", button(0).field_146126_j);
        press(1);
        // Each press adds one, as -8 → -7 above and 9 → 10 below show, but 32 steps to -9, the
        // lowest action value.
        assertEquals(-9, ModConfig.radialMenu.sliceKeybinds[1]);
        assertEquals("Slice 1: Reload Resources", button(1).field_146126_j);

        ModConfig.radialMenu.sliceKeybinds[16] = 9;
        // Button 100 goes back a page, wrapping from page 0 to page 2, where Slice 0 is index 16;
        // 101 goes forward and wraps to page 0.
        press(100);
        assertEquals("Slice 0: key.drop", button(0).field_146126_j);
        press(0);
        assertEquals(10, ModConfig.radialMenu.sliceKeybinds[16]);
        press(101);
        assertEquals("Slice 0: Spectator Mode", button(0).field_146126_j);
        press(200);
        assertSame(parent, mc.field_71462_r);
        // Two saves in all, one on opening and one more, so the three cycles are not each saved.
        assertEquals(2, Minecraft.reports.size());
    }
}
