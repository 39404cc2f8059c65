// Stand-in for Minecraft's ItemRenderer: item drawing, recorded instead of drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemRenderer {

    /** Host: every stack drawn, in order (the stack as given, not a copy). */
    public final List<ItemStack> renderedStacks = new ArrayList<>();
    /** Host: the transform each recorded stack was drawn with. */
    public final List<ItemCameraTransforms.TransformType> renderedTransforms = new ArrayList<>();

    /** Draws a stack with a transform, light and overlay. */
    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, int light,
            int overlay, MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        // Empty stacks are recorded too; Minecraft draws nothing for them.
        renderedStacks.add(stack);
        renderedTransforms.add(transformType);
    }

    /** The builder for armour drawn with a render type; glint is not drawn here. */
    public static IVertexBuilder func_239386_a_(IRenderTypeBuffer buffer, RenderType renderType, boolean noEntity,
            boolean withGlint) {
        return buffer.getBuffer(renderType);
    }
}
