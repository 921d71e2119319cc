/*
 * Nothing is read from or saved to an options file here, so every binding and option keeps its
 * default.
 */
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.12.2's GameSettings: vanilla's key bindings in vanilla order, and the options the mod reads. */
public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29);
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18);
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99);
    public KeyBinding field_74316_C = new KeyBinding("key.drop", 16);
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100);
    public KeyBinding field_151447_Z = new KeyBinding("key.screenshot", 60);
    public KeyBinding field_151457_aa = new KeyBinding("key.togglePerspective", 63);
    public KeyBinding field_152395_am = new KeyBinding("key.fullscreen", 87);
    public KeyBinding[] field_74324_K = {field_74312_F, field_74313_G, field_74351_w, field_74370_x, field_74368_y,
            field_74366_z, field_74314_A, field_74311_E, field_151444_V, field_74316_C, field_151445_Q,
            new KeyBinding("key.chat", 20), new KeyBinding("key.playerlist", 15), new KeyBinding("key.pickItem", -98),
            new KeyBinding("key.command", 53), field_151447_Z, field_151457_aa, new KeyBinding("key.smoothCamera", 0),
            field_152395_am, new KeyBinding("key.spectatorOutlines", 0), new KeyBinding("key.swapHands", 33),
            new KeyBinding("key.saveToolbarActivator", 46), new KeyBinding("key.loadToolbarActivator", 45),
            new KeyBinding("key.advancements", 38), new KeyBinding("key.hotbar.1", 2), new KeyBinding("key.hotbar.2", 3),
            new KeyBinding("key.hotbar.3", 4), new KeyBinding("key.hotbar.4", 5), new KeyBinding("key.hotbar.5", 6),
            new KeyBinding("key.hotbar.6", 7), new KeyBinding("key.hotbar.7", 8), new KeyBinding("key.hotbar.8", 9),
            new KeyBinding("key.hotbar.9", 10)};
    public int field_74320_O;
    public boolean field_74338_d;
    public boolean field_82882_x;
    public boolean field_82881_y = true;

    /**
     * Only reports; vanilla writes the options to its file.
     */
    public void func_74303_b() {
        Minecraft.reports.add("options saved");
    }
}
