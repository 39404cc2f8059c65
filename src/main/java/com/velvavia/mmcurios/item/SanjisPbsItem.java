/*
 * Renders a feet-slot curio as the two leg parts of a freshly built biped model, drawn with a
 * fixed armor texture from the mineminenomi namespace. canEquip gates equipping on a config flag
 * and the "feet" slot, canRender allows drawing in every case, and render, on the client only,
 * copies the wearer's pose into the model each frame before drawing it.
 */
package com.velvavia.mmcurios.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Feet-slot curio that renders the legs of an armor model with Sanji's armor texture.
 */
public class SanjisPbsItem extends Item implements ICurioItem {
    /**
     * Texture shared by every render call, which binds it through an armor render type.
     */
    private static final ResourceLocation ARMOR_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/armor/sanji_1.png");

    public SanjisPbsItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.RARE));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // With the config flag off the item fits no slot; otherwise only "feet" accepts it.
        if (!ModConfig.COMMON.sanjisPbsEnabled.get()) return false;
        return "feet".equals(identifier);
    }

    @Override
    public boolean canRender(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // Returns true for every slot, entity and stack, so rendering is never suppressed by this
        // item.
        return true;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(new TranslationTextComponent("item.mmcurios.sanjis_pbs.tooltip").func_240699_a_(net.minecraft.util.text.TextFormatting.GRAY));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void render(String identifier, int index, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
                        LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                        float netHeadYaw, float headPitch, ItemStack stack) {
        // A new model with inflation 0.5F is built on each call, so no pose or visibility state
        // carries over between frames or wearers.
        net.minecraft.client.renderer.entity.model.BipedModel<LivingEntity> model =
                new net.minecraft.client.renderer.entity.model.BipedModel<>(0.5F);
        // These three flags and func_225597_a_ copy the entity's state and limb angles into the
        // model before part visibility is set.
        model.field_217114_e = entity.func_70631_g_();
        model.field_228270_o_ = entity.func_213453_ef();
        model.field_217113_d = entity.func_184218_aH();
        model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Only show legs
        model.field_78116_c.field_78806_j = false;
        model.field_178720_f.field_78806_j = false;
        model.field_78115_e.field_78806_j = false;
        model.field_178723_h.field_78806_j = false;
        model.field_178724_i.field_78806_j = false;
        model.field_178721_j.field_78806_j = true;
        model.field_178722_k.field_78806_j = true;

        // Runs after the angles are set so the visible parts also follow the wearer's body
        // rotation, not just the limb swing.
        ICurio.RenderHelper.followBodyRotations(entity, model);

        // The last argument comes from stack.func_77962_s(), so the chosen buffer depends on the
        // stack being rendered.
        IVertexBuilder vertexBuilder = net.minecraft.client.renderer.ItemRenderer.func_239386_a_(buffer,
                net.minecraft.client.renderer.RenderType.func_239263_a_(ARMOR_TEXTURE), false, stack.func_77962_s());
        // Colour and alpha values of 1.0F draw the texture untinted and fully opaque, with
        // OverlayTexture.field_229196_a_ as the overlay.
        model.func_225598_a_(matrixStack, vertexBuilder, light, OverlayTexture.field_229196_a_,
                1.0F, 1.0F, 1.0F, 1.0F);
    }
}
