// Stand-in for Minecraft's ItemCameraTransforms: the ways an item model is placed when drawn.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {

    public enum TransformType {
        /**
         * Only HEAD; Minecraft's has more transform types.
         */
        HEAD
    }
}
