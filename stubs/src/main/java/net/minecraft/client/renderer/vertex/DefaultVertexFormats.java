// Stand-in for Minecraft's DefaultVertexFormats: the vertex format the mod draws with.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {

    /** Position and colour. */
    public static final VertexFormat field_181706_f = new VertexFormat("position_color");
}
