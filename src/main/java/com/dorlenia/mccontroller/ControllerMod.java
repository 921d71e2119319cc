/*
 * Registers a client-only Forge mod that hands both startup events to one ClientProxy instance
 * and, after initialization, adds a JVM shutdown hook that runs GamepadHandler.shutdown.
 */
package com.dorlenia.mccontroller;

import com.dorlenia.vossler_controller.Tags;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION, clientSideOnly = true)
public class ControllerMod {
    private final ClientProxy proxy = new ClientProxy();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // proxy.init runs first, so if it throws, the shutdown hook below is never added.
        proxy.init(event);
        // Releases SDL when the game exits
        Runtime.getRuntime().addShutdownHook(new Thread(GamepadHandler::shutdown));
    }
}
