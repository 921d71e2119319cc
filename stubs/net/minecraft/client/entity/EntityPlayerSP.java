package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;

/** Stand-in for Minecraft 1.12.2's EntityPlayerSP: the client player with its movement input and chat. */
public class EntityPlayerSP extends EntityPlayer {
    public MovementInput field_71158_b;

    /**
     * Only recorded, never sent to a server.
     */
    public void func_71165_d(String message) {
        Minecraft.reports.add("chat: " + message);
    }
}
