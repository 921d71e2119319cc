package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.12.2's KeyBinding: held state and counted presses, found by key code. */
public class KeyBinding {
    private static final Map<Integer, KeyBinding> HASH = new HashMap<>();
    private final String keyDescription;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        // Keeps one binding per key code, and the last one built wins. Forge's map keeps every
        // binding on a code and picks one by context and modifier.
        HASH.put(keyCode, this);
    }

    public static void func_74507_a(int keyCode) {
        KeyBinding keybinding = keyCode == 0 ? null : HASH.get(keyCode);
        if (keybinding != null) ++keybinding.pressTime;
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        KeyBinding keybinding = keyCode == 0 ? null : HASH.get(keyCode);
        if (keybinding != null) keybinding.pressed = pressed;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        --pressTime;
        return true;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public String func_151464_g() {
        return keyDescription;
    }
}
