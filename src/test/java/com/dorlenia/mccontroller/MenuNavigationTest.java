/*
 * Checks controller use of GUI screens: the left stick moves the pointer, the D-pad snaps it to
 * buttons, face buttons click, B backs out, the right stick scrolls and on map screens sends arrow
 * keys. TestScreen records what reaches a screen.
 */
package com.dorlenia.mccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class MenuNavigationTest extends GameTestBase {
    /** A screen of test buttons that records the buttons pressed and the keys typed. */
    static class TestScreen extends GuiScreen {
        final List<String> pressed = new ArrayList<>();
        final List<Integer> keys = new ArrayList<>();
        private final GuiButton[] buttons;

        TestScreen(GuiButton... buttons) {
            this.buttons = buttons;
        }

        @Override
        public void func_73866_w_() {
            for (GuiButton button : buttons) this.field_146292_n.add(button);
        }

        @Override
        protected void func_146284_a(GuiButton button) {
            pressed.add(button.field_146126_j);
        }

        @Override
        protected void func_73869_a(char typedChar, int keyCode) {
            keys.add(keyCode);
        }
    }

    /** A map mod's screen, told apart by its class name. */
    static class XaeroMapScreen extends TestScreen {
    }

    private static int guiY() {
        // Turns LWJGL's bottom-up mouse Y on the 480-pixel display into top-down GUI Y at scale 2:
        // Mouse Y 0 gives 239 and 478 gives 0.
        return 240 - Mouse.getY() * 240 / 480 - 1;
    }

    @Test
    public void stickMovesThePointerDpadSnapsAndAClicksTheButtonUnderIt() throws Exception {
        mc.func_71385_j();
        Mouse.setCursorPosition(427, 100);
        ticks("", 1);
        ticks("ly=-1", 3);
        assertTrue(Mouse.getY() < 100);
        ticks("up", 1);
        ticks("", 1);
        // Back to Game spans 113..313 by 68..88 and Options... spans 113..313 by 156..176; from
        // low on the screen the first up reaches Options..., the second Back to Game, whose centre
        // 213,78 A clicks, closing the menu.
        String printed = ticks("up", 1) + ticks("a", 1) + ticks("", 3);
        assertTrue(printed, printed.contains("mouse press 0 at 213,78"));
        assertNull(mc.field_71462_r);
        assertFalse(Mouse.isButtonDown(0));
    }

    @Test
    public void rightStickScrollsXRightClicksAndYShiftClicks() throws Exception {
        mc.func_147108_a(new TestScreen());
        ticks("", 1);
        // The idle ticks between buttons let each be released, so the next one is a fresh press.
        assertTrue(ticks("ry=1", 4).contains("mouse wheel"));
        assertTrue(ticks("x", 3).contains("mouse press 1 at"));
        ticks("", 2);
        assertTrue(ticks("y", 3).contains("with shift"));
        ticks("", 2);
    }

    @Test
    public void bPressesDoneBackCancelOrId200ElseSendsEscape() throws Exception {
        String[] labels = {"Back to Game", "Done", "Cancel", "Apply"};
        for (int i = 0; i < labels.length; i++) {
            TestScreen screen = new TestScreen(new GuiButton(1, 0, 0, 50, 20, "Other"), new GuiButton(i == 3 ? 200 : 2, 0, 30, 50, 20, labels[i]));
            mc.func_147108_a(screen);
            ticks("b", 1);
            ticks("", 1);
            // B presses only the button labelled Back to Game, Done or Cancel, or with id 200
            // whatever its label, never Other, and just once although a second tick runs.
            assertEquals(labels[i], 1, screen.pressed.size());
            assertEquals(labels[i], screen.pressed.get(0));
        }
        TestScreen plain = new TestScreen(new GuiButton(1, 0, 0, 50, 20, "Other"));
        mc.func_147108_a(plain);
        ticks("b", 1);
        // With none of those buttons, B sends key code 1, Escape, to the screen.
        assertEquals(1, (int) plain.keys.get(0));
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        ticks("", 1);
        ticks("b", 1);
        assertNull(mc.field_71462_r);
        mc.func_147108_a(new GuiIngameMenu());
        ticks("", 1);
        ticks("b", 1);
        assertNull(mc.field_71462_r);
    }

    @Test
    public void dpadSnapsToTheNearestEnabledVisibleButtonThatWay() throws Exception {
        GuiButton hidden = new GuiButton(1, 200, 90, 20, 10, "hidden");
        hidden.field_146125_m = false;
        GuiButton disabled = new GuiButton(2, 200, 80, 20, 10, "disabled");
        disabled.field_146124_l = false;
        GuiButton offAxis = new GuiButton(3, 20, 60, 20, 10, "off axis");
        GuiButton up = new GuiButton(4, 200, 40, 20, 10, "up");
        GuiButton right = new GuiButton(5, 380, 40, 20, 10, "right");
        mc.func_147108_a(new TestScreen(hidden, disabled, offAxis, up, right));
        // Mouse (420, 0) is GUI (210, 239), the bottom edge, below every button.
        Mouse.setCursorPosition(420, 240 - 2 * 120);
        ticks("", 1);
        ticks("up", 1);
        // Hidden and disabled buttons sit closer straight above, yet the pointer lands on the
        // centre of up: 200 + 20/2 = 210 and 40 + 10/2 = 45.
        assertEquals(45, guiY());
        assertEquals(210, Mouse.getX() / 2);
        ticks("", 1);
        ticks("right", 1);
        assertEquals(390, Mouse.getX() / 2);
        ticks("", 1);
        ticks("up", 1);
        // No button lies above right, so this up leaves x at 390.
        assertEquals(390, Mouse.getX() / 2);
    }

    @Test
    public void mapScreensPanWithArrowKeys() throws Exception {
        XaeroMapScreen map = new XaeroMapScreen();
        mc.func_147108_a(map);
        ticks("rx=1", 3);
        ticks("", 2);
        // 205 is LWJGL's right arrow key code, sent because this screen counts as a map screen.
        assertTrue(map.keys.toString(), map.keys.contains(205));
        mc.func_147108_a(map);
        ticks("rx=1", 3);
        // Closing the screen while rx is still held must not leave the right arrow down.
        mc.func_147108_a(null);
        ticks("rx=1", 3);
        assertFalse(Keyboard.isKeyDown(Keyboard.KEY_RIGHT));
        TestScreen other = new TestScreen();
        mc.func_147108_a(other);
        ticks("rx=1", 3);
        ticks("", 2);
        assertTrue(other.keys.isEmpty());
    }
}
