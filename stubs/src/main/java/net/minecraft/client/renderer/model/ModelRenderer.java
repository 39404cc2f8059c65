// Stand-in for Minecraft's ModelRenderer: one part of a model, with its show flag.
package net.minecraft.client.renderer.model;

public class ModelRenderer {

    /** Whether the part is drawn. */
    public boolean field_78806_j = true;
}
