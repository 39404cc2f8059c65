// Stand-in for Minecraft's BipedModel: the humanoid model's parts and pose flags; drawing it does nothing.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> {

    /** Head. */
    public ModelRenderer field_78116_c = new ModelRenderer();
    /** Headwear. */
    public ModelRenderer field_178720_f = new ModelRenderer();
    /** Body. */
    public ModelRenderer field_78115_e = new ModelRenderer();
    /** Right arm. */
    public ModelRenderer field_178723_h = new ModelRenderer();
    /** Left arm. */
    public ModelRenderer field_178724_i = new ModelRenderer();
    /** Right leg. */
    public ModelRenderer field_178721_j = new ModelRenderer();
    /** Left leg. */
    public ModelRenderer field_178722_k = new ModelRenderer();

    /** Sitting (riding). */
    public boolean field_217113_d;
    /** Child. */
    public boolean field_217114_e;
    /** Sneaking. */
    public boolean field_228270_o_;

    /**
     * Ignores modelSize; Minecraft inflates the part boxes by it.
     */
    public BipedModel(float modelSize) {
    }

    /** Poses the parts from the entity's movement and head angles (accepted). */
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
    }

    /** Draws the shown parts into the builder (accepted, nothing drawn). */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
    }
}
