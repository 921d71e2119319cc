package com.dorlenia.vossler_controller;

/**
 * Basic mod constants.
 */
public class Tags {

    /**
     * Unique identifier for the mod.
     */
    public static final String MOD_ID = "vossler_controller";

    /**
     * Human-readable name of the mod.
     */
    public static final String MOD_NAME = "Vossler Controller Mod";

    /**
     * Current version string of the mod.
     */
    public static final String VERSION = "1.0.6";

    /**
     * Private constructor to prevent instantiation of this utility class.
     */
    private Tags() {
    }
}
