package net.minecraft.client.resources;

/** Stand-in for Minecraft 1.12.2's I18n: no language files are loaded, so a key translates to itself. */
public class I18n {
    public static String func_135052_a(String translateKey, Object... parameters) {
        // Ignores the parameters; vanilla formats them into the key even when no translation
        // exists.
        return translateKey;
    }
}
