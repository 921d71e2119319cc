package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's PlaySoundEvent: a named sound about to play. */
public class PlaySoundEvent extends Event {
    private final String name;
    private final ISound sound;

    /**
     * Passed in here; Forge reads it from the sound.
     */
    public PlaySoundEvent(String name, ISound sound) {
        this.name = name;
        this.sound = sound;
    }

    public String getName() {
        return name;
    }

    public ISound getSound() {
        return sound;
    }
}
