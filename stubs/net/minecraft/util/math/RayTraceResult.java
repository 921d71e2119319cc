package net.minecraft.util.math;

/** Stand-in for Minecraft 1.12.2's RayTraceResult: what the crosshair points at. */
public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    private final BlockPos blockPos;

    public RayTraceResult(Type typeOfHit, BlockPos blockPos) {
        this.field_72313_a = typeOfHit;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
