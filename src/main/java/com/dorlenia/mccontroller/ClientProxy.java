/*
 * Client-side setup hooks: preInit does nothing, and init registers a new ControllerEventHandler
 * on the Forge event bus.
 */
package com.dorlenia.mccontroller;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy {

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init(FMLInitializationEvent event) {
        // Register the event handler for controller input processing
        MinecraftForge.EVENT_BUS.register(new ControllerEventHandler());
    }
}
