// Stand-in for Minecraft's GameRenderer: owns the camera.
package net.minecraft.client.renderer;

public class GameRenderer {

    private final ActiveRenderInfo camera = new ActiveRenderInfo();

    /** The active camera. */
    public ActiveRenderInfo func_215316_n() {
        return camera;
    }
}
