/*
 * Declares the mod's settings as a Forge annotated config: each public static field becomes an
 * entry in the settings file, and each nested object becomes its own category. Other classes read
 * and write these fields directly, for example the radial mapping screen, which edits the slice
 * array in place. When the in-game config screen reports a change for this mod, the event handler
 * at the bottom calls a sync so the static fields and the file hold the same values again.
 */
package com.dorlenia.mccontroller;

import com.dorlenia.vossler_controller.Tags;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The name sets the config file name, so changing it makes Forge start from defaults in a new
 * file.
 */
@Config(modid = Tags.MOD_ID, name = "vossler_controller_settings")
public class ModConfig {

    @Config.Comment("Enable or disable controller input.")
    public static boolean enableController = true;

    /**
     * The range is checked by Forge's config system, so values outside 0.0 to 1.0 are not accepted
     * for this entry.
     */
    @Config.Comment("Strength of vibration feedback (0.0 to 1.0).")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public static double rumbleStrength = 0.6D;

    @Config.Comment("Camera rotation speed for the right analog stick.")
    @Config.RangeDouble(min = 1.0, max = 50.0)
    public static double cameraSensitivity = 15.0D;

    @Config.Comment("Inverse X (Left/Right) camera movement.")
    public static boolean invertX = false;

    @Config.Comment("Inverse Y (Up/Down) camera movement.")
    public static boolean invertY = false;

    @Config.Comment("Inverse X (Left/Right) movement for the Left Stick.")
    public static boolean invertLeftX = false;

    @Config.Comment("Inverse Y (Up/Down) movement for the Left Stick.")
    public static boolean invertLeftY = false;

    @Config.Comment("Sensitivity of the virtual cursor in menus.")
    @Config.RangeDouble(min = 1.0, max = 20.0)
    public static double menuSensitivity = 8.0D;

    /**
     * The lower bound of 0.1 keeps the threshold above zero, so a trigger at rest cannot count as
     * a click.
     */
    @Config.Comment("How far a trigger must be pulled to register a click (0.0 to 1.0).")
    @Config.RangeDouble(min = 0.1, max = 1.0)
    public static double triggerThreshold = 0.5D;

    /**
     * Each ButtonMap field stores one of these numeric button indices rather than a name.
     */
    @Config.Comment("Button mappings. (A=0, B=1, X=2, Y=3, LB=4, RB=5, Back=6, Start=7)")
    public static ButtonMap buttons = new ButtonMap();

    @Config.Comment("Master toggle for all controller vibration.")
    public static boolean enableVibration = true;

    @Config.Comment("Enable vibration feedback when explosions happen nearby.")
    public static boolean enableExplosionVibration = true;

    @Config.Comment("Toggle compatibility for Map mods (JourneyMap, Xaero's).")
    public static boolean mapCompatibility = true;

    /**
     * Without a comment annotation, this object still becomes a category holding the four keycodes
     * below.
     */
    public static DPadActions dpad = new DPadActions();

    public static RadialActions radialMenu = new RadialActions();

    public static class ButtonMap {
        public int jumpButton = 0;
        public int sneakButton = 1;
        public int inventoryButton = 3;
        public int dropButton = 2;
        public int pauseButton = 7;
        public int sprintButton = 8;

        @Config.Comment("Button to hold for Radial Menu. (Default: Y)")
        public int radialMenuButton = 3;

    }

    public static class DPadActions {
        @Config.Comment("Keyboard keycode mapped to D-Pad Up. (0 = Unbound)")
        public int up = 0;
        public int down = 0;
        public int left = 0;
        public int right = 0;
    }

    public static class RadialActions {
        /**
         * Slots are indexed as page times 8 plus slot, so page 1 slot 3 is index 11; the radial
         * mapping screen pads shorter arrays with -1 up to 24 entries.
         */
        @Config.Comment("Keybinds for Page 1, 2, and 3 (24 slots total). -1 = None.")
        public int[] sliceKeybinds = new int[] {
                -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1
        };

        @Config.Comment("Button to hold for Radial Menu. (Default: 3 = Y)")
        public int radialMenuButton = 3;
    }

    /**
     * Forge registers the static handler methods of this class on the event bus by itself, so no
     * manual registration is needed.
     */
    @Mod.EventBusSubscriber(modid = Tags.MOD_ID)
    private static class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // The event fires for every mod's config screen, so this check keeps other mods' edits
            // from triggering a sync here.
            if (event.getModID().equals(Tags.MOD_ID)) {
                // This copies the values edited in the GUI back into the static fields above.
                ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
            }
        }
    }
}
