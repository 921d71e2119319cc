/*
 * Ticks the game with stick, trigger and button input and checks what the mod makes of it in play:
 * movement input, look deltas, key bindings, hotbar slot, opened screens and the crosshair prompt.
 * Settings that GameTestBase does not reset are put back in finally blocks.
 */
package com.dorlenia.mccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.util.MovementInput;

import org.junit.Test;

public class InGameTest extends GameTestBase {
    /**
     * Read afresh each time, since the mod replaces the player's movement input object (see
     * LoadTest).
     */
    private static MovementInput input() {
        return mc.field_71439_g.field_71158_b;
    }

    @Test
    public void leftStickMovesWithRadialDeadzoneJumpAndSneak() throws Exception {
        ticks("ly=1", 1);
        assertEquals(1.0F, input().field_192832_b, 1e-4F);
        // 0.575 is expected as 0.5, not 0.575, so the range past the deadzone is stretched back to
        // 0..1 rather than cut off; (0.1, 0.1) has length about 0.14 and gives nothing.
        ticks("ly=0.575", 1);
        assertEquals(0.5F, input().field_192832_b, 1e-3F);
        ticks("lx=0.1 ly=0.1", 1);
        assertEquals(0.0F, input().field_192832_b, 0.0F);
        assertEquals(0.0F, input().field_78902_a, 0.0F);
        // Stick right gives field_78902_a -1, the opposite sign of lx; a sets field_78901_c and b
        // sets field_78899_d, with b also scaling full forward input down to 0.3.
        ticks("lx=1 a", 1);
        assertEquals(-1.0F, input().field_78902_a, 1e-4F);
        assertTrue(input().field_78901_c);
        ticks("ly=1 b", 1);
        assertEquals(0.3F, input().field_192832_b, 1e-4F);
        assertTrue(input().field_78899_d);
    }

    @Test
    public void rightStickLooksWithDeadzoneAndSensitivity() throws Exception {
        ticks("rx=1 ry=1", 2);
        assertEquals(15, mc.field_71417_B.field_74377_a);
        assertEquals(-15, mc.field_71417_B.field_74375_b);
        // With sensitivity 15, full tilt gives 15; 0.575, rescaled to 0.5 as for the left stick,
        // gives 7.5, expected as 7.
        ticks("rx=0.575", 2);
        assertEquals(7, mc.field_71417_B.field_74377_a);
        ticks("rx=0.1", 2);
        assertEquals(0, mc.field_71417_B.field_74377_a);
        ModConfig.cameraSensitivity = 30.0D;
        try {
            ticks("rx=1", 2);
            assertEquals(30, mc.field_71417_B.field_74377_a);
        } finally {
            // Put back because GameTestBase does not reset it.
            ModConfig.cameraSensitivity = 15.0D;
        }
    }

    @Test
    public void inversionSettingsFlipSticksAndTheGameInvertMouseCancelsInvertY() throws Exception {
        ModConfig.invertLeftX = ModConfig.invertLeftY = ModConfig.invertX = ModConfig.invertY = true;
        try {
            // (0.6, 0.8) has length 1, so no deadzone scaling applies: 0.6 × 15 = 9 and 0.8 × 15 =
            // 12, with signs flipped.
            ticks("lx=0.6 ly=0.8 rx=0.6 ry=0.8", 2);
            assertEquals(0.6F, input().field_78902_a, 1e-4F);
            assertEquals(-0.8F, input().field_192832_b, 1e-4F);
            assertEquals(-9, mc.field_71417_B.field_74377_a);
            assertEquals(12, mc.field_71417_B.field_74375_b);
            // The game's own invert setting flips the Y look back, so the two inversions cancel.
            mc.field_71474_y.field_74338_d = true;
            ticks("lx=0.6 ly=0.8 rx=0.6 ry=0.8", 2);
            assertEquals(-12, mc.field_71417_B.field_74375_b);
        } finally {
            ModConfig.invertLeftX = ModConfig.invertLeftY = ModConfig.invertX = ModConfig.invertY = false;
            mc.field_71474_y.field_74338_d = false;
        }
    }

    @Test
    public void triggersAttackAndUseOnlyPastTheThreshold() throws Exception {
        // The triggers fire only above 0.5; the pressed bindings are released on the next idle
        // tick.
        assertFalse(ticks("rt=0.5 lt=0.5", 1).contains("pressed"));
        assertTrue(ticks("rt=0.51 lt=0.51", 1).contains("pressed=[key.attack, key.use]"));
        assertTrue(mc.field_71474_y.field_74312_F.func_151470_d());
        ticks("", 1);
        assertFalse(mc.field_71474_y.field_74312_F.func_151470_d());
    }

    @Test
    public void bumpersStepTheHotbarOncePerPressAndWrap() throws Exception {
        mc.field_71439_g.field_71071_by.field_70461_c = 8;
        // Holding rb for two ticks moves just one slot, wrapping 8 to 0; the idle tick releases it
        // so lb counts as a new press and wraps 0 back to 8.
        ticks("rb", 2);
        assertEquals(0, mc.field_71439_g.field_71071_by.field_70461_c);
        ticks("", 1);
        ticks("lb", 2);
        assertEquals(8, mc.field_71439_g.field_71071_by.field_70461_c);
    }

    @Test
    public void buttonsDropOpenInventoryPauseAndSprint() throws Exception {
        assertTrue(ticks("x", 1).contains("pressed=[key.drop]"));
        ticks("y", 1);
        // The inventory is checked only after this release tick; a held Y opens the radial menu
        // instead (see RadialMenuTest).
        ticks("", 1);
        assertTrue(mc.field_71462_r instanceof GuiInventory);
        mc.func_147108_a(null);
        ticks("", 1);
        ticks("start", 1);
        assertTrue(mc.field_71462_r instanceof GuiIngameMenu);
        mc.func_147108_a(null);
        ModConfig.buttons.sprintButton = 0;
        // Sprint moves to button 0, which a presses; field_151444_V stays down while a is held and
        // is let go once the pad is idle.
        ticks("a", 4);
        assertTrue(mc.field_71474_y.field_151444_V.func_151470_d());
        ticks("", 4);
        assertFalse(mc.field_71474_y.field_151444_V.func_151470_d());
    }

    @Test
    public void jumpFollowsTheButtonSetInTheSettings() throws Exception {
        ModConfig.buttons.jumpButton = 7;
        // Pause moves to 6 so that Start, bound to jump as button 7, only jumps.
        ModConfig.buttons.pauseButton = 6;
        ticks("start", 1);
        assertTrue(input().field_78901_c);
    }

    @Test
    public void dpadPressesTheKeyboardKeysBoundInTheSettings() throws Exception {
        ModConfig.dpad.up = 16;
        // D-pad up sends key code 16, the key bound to drop here; D-down has no key and presses
        // nothing.
        assertTrue(ticks("up", 1).contains("pressed=[key.drop]"));
        assertFalse(ticks("down", 1).contains("pressed"));
    }

    @Test
    public void crosshairPromptOverUsableBlocksOnly() throws Exception {
        for (String block : new String[] {"chest", "workbench", "furnace", "door", "lever", "button"}) {
            ticks("look=" + block, 1);
            // Each listed block must draw exactly the one prompt string, while stone draws
            // nothing.
            assertEquals(block, Collections.singletonList("[LT]/[L2]"), mc.field_71466_p.drawn);
        }
        ticks("look=stone", 1);
        assertTrue(mc.field_71466_p.drawn.isEmpty());
    }
}
