package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.12.2's pause screen: "Back to Game" returns to the game. */
public class GuiIngameMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 8, 200, 20, "Back to Game"));
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 96, 200, 20, "Options..."));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Unlike the real screen, Options does nothing.
        if (button.field_146127_k == 4) this.field_146297_k.func_147108_a(null);
    }
}
