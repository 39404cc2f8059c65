// Stand-in for Minecraft's RenderType: a way of drawing, with the texture it binds.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {

    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) {
        this.texture = texture;
    }

    /** The render type for armour drawn from a texture, culling off. */
    public static RenderType func_239263_a_(ResourceLocation texture) {
        return new RenderType(texture);
    }

    /** Host: the texture it binds. */
    public ResourceLocation getTexture() {
        return texture;
    }
}
