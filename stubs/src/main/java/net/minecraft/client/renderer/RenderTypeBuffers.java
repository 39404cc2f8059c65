// Stand-in for Minecraft's RenderTypeBuffers: holds the game's main buffer source.
package net.minecraft.client.renderer;

public class RenderTypeBuffers {

    private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl();

    /** The main buffer source. */
    public IRenderTypeBuffer.Impl func_228487_b_() {
        return bufferSource;
    }
}
