// Stand-in for Forge's RenderingRegistry: builds an entity type's renderer and hands it to the render manager.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public final class RenderingRegistry {

    private RenderingRegistry() {
    }

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass,
            IRenderFactory<? super T> renderFactory) {
        EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
        // Built at once, while Forge stores the factory and builds the renderer later.
        manager.register(entityClass, renderFactory.createRenderFor(manager));
    }
}
