/*
 * Forge's version also posts InitGuiEvent around initGui, and vanilla sets the item renderer; this
 * stub does neither.
 */
package net.minecraft.client.gui;

import com.dorlenia.mccontroller.mixin.MixinGuiScreen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for Minecraft 1.12.2's GuiScreen: takes LWJGL mouse and keyboard events as vanilla does, presses the
 * button under a click, and closes on ESC. In the game Mixin weaves MixinGuiScreen into it; here it implements that
 * interface itself. Each input it takes is reported for the game loop to print.
 */
public class GuiScreen extends Gui implements MixinGuiScreen {
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;
    protected Minecraft field_146297_k;
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73876_c() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146276_q_() {
    }

    public void func_146269_k() throws IOException {
        // Drags are not passed on, whereas vanilla calls mouseClickMove for move events while a
        // button is held.
        while (Mouse.next()) {
            int x = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
            int y = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
            int button = Mouse.getEventButton();
            String at = button + " at " + x + "," + y + (func_146272_n() ? " with shift" : "");
            if (Mouse.getEventDWheel() != 0) Minecraft.reports.add("mouse wheel " + Mouse.getEventDWheel());
            if (Mouse.getEventButtonState()) {
                Minecraft.reports.add("mouse press " + at);
                this.func_73864_a(x, y, button);
            } else if (button != -1) {
                Minecraft.reports.add("mouse release " + at);
                this.func_146286_b(x, y, button);
            }
        }
        while (Keyboard.next()) {
            if (Keyboard.getEventKeyState()) {
                Minecraft.reports.add("key " + Keyboard.getKeyName(Keyboard.getEventKey()));
                this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Vanilla also gives the game focus back once the screen has closed; this stub only closes
        // it.
        if (keyCode == 1) this.field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(this.field_146292_n)) {
            if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
                button.func_146113_a(this.field_146297_k.func_147118_V());
                this.func_146284_a(button);
                return;
            }
        }
    }

    /**
     * Empty here; vanilla hands a left-button release to the button that took the press.
     */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    @Override
    public void invokeMouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void invokeMouseReleased(int mouseX, int mouseY, int state) {
        func_146286_b(mouseX, mouseY, state);
    }

    @Override
    public void invokeKeyTyped(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    @Override
    public void invokeActionPerformed(GuiButton button) throws IOException {
        func_146284_a(button);
    }

    @Override
    public List<GuiButton> getButtonList() {
        return field_146292_n;
    }
}
