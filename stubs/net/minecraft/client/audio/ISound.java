package net.minecraft.client.audio;

/** Stand-in for Minecraft 1.12.2's ISound: where a sound plays. */
public interface ISound {
    float func_147649_g();

    float func_147654_h();

    float func_147651_i();
}
