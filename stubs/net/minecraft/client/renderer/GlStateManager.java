/*
 * Each call is empty; the real class tracks GL state and forwards changes to OpenGL.
 */
package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.12.2's GlStateManager; GL state calls do nothing. */
public class GlStateManager {
    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_179147_l() {
    }

    public static void func_179118_c() {
    }

    public static void func_179141_d() {
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }
}
