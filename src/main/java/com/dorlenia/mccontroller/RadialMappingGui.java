/*
 * Shows a screen that maps 24 radial menu slices, split into three pages of eight, to key
 * bindings. Each time the screen is built, it pads the stored slice array to at least 24 entries
 * and then creates one button per slice on the current page, plus Prev, Done and Next. Clicking a
 * slice button steps its stored value forward and updates that button's label in place. Prev and
 * Next change the page and rebuild every button, and Done syncs the config and reopens the parent
 * screen. Edits go straight into the static config array, so the sync on Done is what writes them
 * to the file.
 */
package com.dorlenia.mccontroller;

import com.dorlenia.vossler_controller.Tags;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;

public class RadialMappingGui extends GuiScreen {
    private final GuiScreen parent;
    /**
     * Holds the page index, 0 to 2; Prev and Next wrap it around inside that range.
     */
    private int currentPage = 0;

    public RadialMappingGui(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // 1. Ensure array has 24 slots (3 pages of 8)
        if (ModConfig.radialMenu.sliceKeybinds.length < 24) {
            // Only arrays shorter than 24 are replaced, so a longer array is left as it is and
            // only its first 24 entries are used.
            int[] repairedArray = new int[24];
            // Copy existing config data (up to 24 slots)
            for (int i = 0; i < 24; i++) {
                if (i < ModConfig.radialMenu.sliceKeybinds.length) {
                    repairedArray[i] = ModConfig.radialMenu.sliceKeybinds[i];
                } else {
                    repairedArray[i] = -1;
                }
            }
            ModConfig.radialMenu.sliceKeybinds = repairedArray;

            // 2. Save immediately so the repaired array is written to the config file
            ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
        }

        // Clearing the list first lets this method run again on every page change without stacking
        // up duplicate buttons.
        this.field_146292_n.clear();

        int centerX = this.field_146294_l / 2;
        int startY = 40;

        // 3. RENDER BUTTONS FOR CURRENT PAGE
        for (int i = 0; i < 8; i++) {
            // Calculate actual index in the 24-slot array
            int actualIndex = i + (currentPage * 8);

            int currentVal = ModConfig.radialMenu.sliceKeybinds[actualIndex];
            int actionId = ActionHandler.translateConfigValue(currentVal);
            String label = "Slice " + i + ": " + ActionHandler.getActionName(actionId);

            // Slices 0 to 3 go in a left column and 4 to 7 in a right column; slice 5 lands at
            // centerX + 5 and y = 40 + 1 * 25 = 65.
            int x = (i < 4) ? centerX - 155 : centerX + 5;
            int y = startY + (i % 4) * 25;

            // The button id is the page-local slot 0 to 7, not the array index, which is why the
            // click handler adds the page offset back.
            this.field_146292_n.add(new GuiButton(i, x, y, 150, 20, label));
        }

        // 4. NAVIGATION BUTTONS
        this.field_146292_n.add(new GuiButton(100, centerX - 155, this.field_146295_m - 40, 70, 20, "< Prev"));
        this.field_146292_n.add(new GuiButton(200, centerX - 75, this.field_146295_m - 40, 150, 20, "Done"));
        this.field_146292_n.add(new GuiButton(101, centerX + 85, this.field_146295_m - 40, 70, 20, "Next >"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Button ids in use are 0 to 7 for slices, 100 for Prev, 101 for Next and 200 for Done.
        if (button.field_146127_k == 200) {
            // Done: Save config and return
            ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
            this.field_146297_k.func_147108_a(parent);
            return;
        }

        if (button.field_146127_k == 100) {
            // Prev Page (0, 1, 2)
            currentPage = (currentPage <= 0) ? 2 : currentPage - 1;
            func_73866_w_();
            return;
        }

        if (button.field_146127_k == 101) {
            // Next Page
            currentPage = (currentPage >= 2) ? 0 : currentPage + 1;
            func_73866_w_();
            return;
        }

        if (button.field_146127_k >= 0 && button.field_146127_k < 8) {
            int actualIndex = button.field_146127_k + (currentPage * 8);

            // Toggle Logic
            int current = ModConfig.radialMenu.sliceKeybinds[actualIndex];
            // The number of game key bindings is the upper limit for a slot value.
            int max = Minecraft.func_71410_x().field_71474_y.field_74324_K.length;
            current++;
            // Values count upward and wrap from the last binding index back to -9, so a slot at
            // the default -1 becomes 0 after one click.
            if (current >= max) current = -9;

            ModConfig.radialMenu.sliceKeybinds[actualIndex] = current;

            int actionId = ActionHandler.translateConfigValue(current);
            button.field_146126_j = "Slice " + button.field_146127_k + ": " + ActionHandler.getActionName(actionId);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first and the buttons last, through the super call, so the
        // buttons appear on top of the background.
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Radial Menu Mapping", this.field_146294_l / 2, 10, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
