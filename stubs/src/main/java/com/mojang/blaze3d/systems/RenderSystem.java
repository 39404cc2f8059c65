// Stand-in for Minecraft's RenderSystem: GL state switches, accepted and ignored (no window here).
package com.mojang.blaze3d.systems;

public final class RenderSystem {

    private RenderSystem() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableTexture() {
    }

    public static void disableTexture() {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }

    public static void depthMask(boolean flag) {
    }

    /**
     * Minecraft sets the GL line width here; this stub drops the value.
     */
    public static void lineWidth(float width) {
    }
}
