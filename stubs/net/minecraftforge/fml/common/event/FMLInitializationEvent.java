package net.minecraftforge.fml.common.event;

/** Stand-in for FML's initialization lifecycle event. */
public class FMLInitializationEvent {
}
