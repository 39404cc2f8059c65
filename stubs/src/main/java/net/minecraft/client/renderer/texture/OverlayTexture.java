// Stand-in for Minecraft's OverlayTexture: packed overlay coordinates; field_229196_a_ means "no overlay".
package net.minecraft.client.renderer.texture;

public class OverlayTexture {

    /** No overlay (nothing reads overlays here). */
    public static final int field_229196_a_ = 0;
}
