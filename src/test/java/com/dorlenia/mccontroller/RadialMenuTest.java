/*
 * Checks the hold-to-open radial menu: bumpers turn eight-slice pages, the stick angle picks a
 * slice, and releasing the button runs that slice's action and closes the menu.
 */
package com.dorlenia.mccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.client.gui.inventory.GuiInventory;

public class RadialMenuTest extends GameTestBase {
    /** The slice drawn as selected, or -1. */
    private static int selected() {
        for (int i = 0; i < mc.field_71466_p.drawn.size(); i++) {
            if (mc.field_71466_p.drawn.get(i).startsWith("\u00a7a")) return i;
        }
        return -1;
    }

    private static void open(String button) throws Exception {
        // Three ticks of holding leave no screen open; six more must open the menu.
        ticks(button, 3);
        assertNull(mc.field_71462_r);
        ticks(button, 6);
        assertTrue(mc.field_71462_r instanceof GuiRadialMenu);
    }

    @Test
    public void holdOpensBumpersTurnPagesStickPicksAndReleaseRuns() throws Exception {
        // Index 8 + 2 is page 1, slice 2; value 16 cycles field_74320_O as in ActionHandlerTest.
        ModConfig.radialMenu.sliceKeybinds[8 + 2] = 16;
        int perspective = mc.field_71474_y.field_74320_O;
        open("y");
        ticks("y rb", 1);
        ticks("y lx=1", 1);
        // Releasing Y with the stick still on slice 2 runs it and closes the menu.
        ticks("lx=1", 1);
        assertNull(mc.field_71462_r);
        assertEquals((perspective + 1) % 3, mc.field_71474_y.field_74320_O);
        ModConfig.radialMenu.sliceKeybinds[0] = 10;
        open("y");
        ticks("y ly=1", 1);
        ticks("ly=1", 1);
        assertTrue(mc.field_71462_r instanceof GuiInventory);
    }

    @Test
    public void stickAngleSelectsSlicesAndPagesWrap() throws Exception {
        ModConfig.radialMenu.sliceKeybinds[16] = -2;
        open("y");
        String[] lines = {"y ly=1", "y lx=0.3 ly=0.3", "y lx=1", "y lx=-1", "y lx=0.2 ly=0.2"};
        // ly=1 is slice 0, the diagonal 1, lx=1 is 2 and lx=-1 is 6; (0.2, 0.2), length about
        // 0.28, selects nothing.
        int[] slices = {0, 1, 2, 6, -1};
        for (int i = 0; i < lines.length; i++) {
            ticks(lines[i], 1);
            assertEquals(lines[i], slices[i], selected());
        }
        // lb from page 0 wraps to page 2, whose slice 0 was set to -2; the plain y tick releases
        // the bumper so rb counts again and wraps back to page 0.
        ticks("y lb", 1);
        assertEquals("\u00a77Toggle Hitboxes", mc.field_71466_p.drawn.get(0));
        ticks("y", 1);
        ticks("y rb", 1);
        assertEquals("\u00a77None", mc.field_71466_p.drawn.get(0));
        // Unplugging the pad closes the menu.
        ticks("unplug", 1);
        assertNull(mc.field_71462_r);
    }

    @Test
    public void configuredRadialButtonKeepsTheMenuOpenAndRunsPauseOnFocus() throws Exception {
        ModConfig.buttons.radialMenuButton = 2;
        ModConfig.radialMenu.sliceKeybinds[2] = -8;
        boolean pauseOnLostFocus = mc.field_71474_y.field_82881_y;
        open("x");
        // Holding the remapped button keeps the menu open; only its release runs -8 and flips
        // field_82881_y.
        ticks("x lx=1", 2);
        assertTrue(mc.field_71462_r instanceof GuiRadialMenu);
        ticks("lx=1", 1);
        assertNull(mc.field_71462_r);
        assertEquals(!pauseOnLostFocus, mc.field_71474_y.field_82881_y);
        mc.field_71474_y.field_82881_y = pauseOnLostFocus;
    }
}
