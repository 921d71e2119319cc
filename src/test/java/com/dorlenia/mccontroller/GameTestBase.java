package com.dorlenia.mccontroller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.Before;

/** Starts the stand-in game once per run, with the mod loaded as FML does; each test starts in game with the default bindings. */
public abstract class GameTestBase {
    protected static Main game;
    protected static Minecraft mc;

    @Before
    public void startInGame() throws Exception {
        // Built once and shared, so game settings a test changes stay changed unless that test
        // restores them.
        if (game == null) {
            game = new Main();
            mc = game.mc;
        }
        mc.func_147108_a(null);
        ModConfig.buttons = new ModConfig.ButtonMap();
        ModConfig.dpad = new ModConfig.DPadActions();
        ModConfig.radialMenu = new ModConfig.RadialActions();
        // Idle ticks run before clearing, so reports caused by the reset never reach the test.
        ticks("", 3);
        Minecraft.reports.clear();
    }

    /** Runs the ticks and returns their printed lines. */
    protected static String ticks(String line, int count) throws Exception {
        StringBuilder printed = new StringBuilder();
        for (int i = 0; i < count; i++) printed.append(game.tick(line)).append('\n');
        return printed.toString();
    }
}
