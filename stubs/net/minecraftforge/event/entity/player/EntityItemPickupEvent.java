package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's EntityItemPickupEvent: a player picks up an item. */
public class EntityItemPickupEvent extends Event {
    private final EntityPlayer player;

    public EntityItemPickupEvent(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }
}
