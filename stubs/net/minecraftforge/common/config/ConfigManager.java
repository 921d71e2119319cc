package net.minecraftforge.common.config;

import net.minecraft.client.Minecraft;

/** Stand-in for Forge's ConfigManager: reports that a mod's config was saved instead of writing the file. */
public class ConfigManager {
    /**
     * Fields keep their values; Forge also loads file values into them.
     */
    public static void sync(String modid, Config.Type type) {
        Minecraft.reports.add("config " + modid + " saved");
    }
}
