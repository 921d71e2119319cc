package net.minecraft.entity;

import java.util.UUID;

/** Stand-in for Minecraft 1.12.2's Entity: position, facing, age, state and UUID, as plain fields. */
public class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z;
    public int field_70173_aa;
    public boolean field_70128_L;
    public boolean field_70122_E = true;
    public UUID uniqueID = UUID.randomUUID();

    public UUID func_110124_au() {
        return uniqueID;
    }

    public boolean func_70090_H() {
        // Always false; vanilla reports whether the entity is in water.
        return false;
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
