// Stand-in for Minecraft's EntityRendererManager: the renderers by entity type and the camera orientation.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.vector.Quaternion;

public class EntityRendererManager {

    private final ActiveRenderInfo camera;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRendererManager(ActiveRenderInfo camera) {
        this.camera = camera;
    }

    /** The camera orientation (used to billboard text). */
    public Quaternion func_229098_b_() {
        return camera.getRotation();
    }

    /** Host: sets the renderer of an entity type. */
    public void register(EntityType<?> type, EntityRenderer<?> renderer) {
        renderers.put(type, renderer);
    }

    /** Host: the renderer registered for an entity type, or null. */
    public EntityRenderer<?> getRenderer(EntityType<?> type) {
        return renderers.get(type);
    }
}
