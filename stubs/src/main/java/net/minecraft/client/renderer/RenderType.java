// Stand-in for Minecraft's RenderType: a named way of drawing, with the texture it binds.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {

    private final String name;
    private final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** The render type for armour drawn from a texture, culling off. */
    public static RenderType func_239263_a_(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }

    /** Host: the render type's name. */
    public String getName() {
        return name;
    }

    /** Host: the texture it binds. */
    public ResourceLocation getTexture() {
        return texture;
    }
}
