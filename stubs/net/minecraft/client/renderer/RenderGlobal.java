package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.12.2's RenderGlobal: reports a renderer reload. */
public class RenderGlobal {
    /**
     * Only reports; vanilla rebuilds every chunk renderer.
     */
    public void func_72712_a() {
        Minecraft.reports.add("chunks reloaded");
    }
}
