/*
 * Renderer for entities that should have no visible texture: it overrides only the texture lookup,
 * which returns null for every entity, and can be used with any entity type.
 */
package com.velvavia.mmcurios.client.render;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EmptyEntityRenderer<T extends Entity> extends EntityRenderer<T> {

    public EmptyEntityRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return null;
    }
}
