package net.minecraft.entity;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.12.2's EntityLivingBase: health, hurt time, last attacker and the item in use. */
public class EntityLivingBase extends Entity {
    public int field_70737_aN;
    public float health = 20.0F;
    public EntityLivingBase revengeTarget;
    public int revengeTimer;
    public ItemStack activeItemStack = ItemStack.field_190927_a;
    public int itemInUseCount;

    public float func_110143_aJ() {
        return health;
    }

    /**
     * Fixed at 20; vanilla reads the max-health attribute, whose player default is 20.
     */
    public float func_110138_aP() {
        return 20.0F;
    }

    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    public int func_142015_aE() {
        return revengeTimer;
    }

    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    public int func_184612_cw() {
        return itemInUseCount;
    }
}
