/*
 * A head-slot curio that draws itself on the wearer's head through the Curios render hooks.
 * canEquip gates it on a config switch, and canRender always allows drawing. render aligns the
 * matrix with the head's yaw and pitch, shifts and shrinks it, then renders a copy of the stack
 * tagged with CustomModelData 1, so the worn model differs from the inventory one. The tooltip is
 * fixed text.
 */
package com.velvavia.mmcurios.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class PowerViserItem extends Item implements ICurioItem {

    public PowerViserItem() {
        super(new Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.RARE));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        if (!ModConfig.COMMON.powerViserEnabled.get()) {
            return false;
        }
        return "head".equals(identifier);
    }

    /**
     * Returns true for every slot and wearer, so render is called whenever the item is worn.
     */
    @Override
    public boolean canRender(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void render(String identifier, int index, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
            LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch, ItemStack stack) {
        // The push here is paired with the pop at the end; without it the rotations, shift and
        // scale would carry into whatever is drawn afterwards.
        matrixStack.func_227860_a_();
        // Yaw rotates about one axis and pitch about another so the model follows head movement,
        // before the shift and scale are applied in head space.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(netHeadYaw));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(headPitch));
        matrixStack.func_227861_a_(0, -0.25, 0);
        // Uniform scale of 0.625 after moving down 0.25, so the model sits on the head at a
        // reduced size.
        matrixStack.func_227862_a_(0.625F, 0.625F, 0.625F);

        // Render a copy flagged with the alternate model
        ItemStack renderStack = stack.func_77946_l();
        // Setting CustomModelData on the copy picks the alternate model without changing the tag
        // of the stack actually worn.
        renderStack.func_196082_o().func_74768_a("CustomModelData", 1);
        Minecraft.func_71410_x().func_175599_af()
                .func_229110_a_(renderStack, ItemCameraTransforms.TransformType.HEAD, light,
                        OverlayTexture.field_229196_a_, matrixStack, buffer);

        matrixStack.func_227865_b_();
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip,
            @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(new StringTextComponent(""));
        tooltip.add(new StringTextComponent("Techno Scanner").func_240699_a_(TextFormatting.AQUA));
        tooltip.add(new StringTextComponent("Displays enemy information").func_240699_a_(TextFormatting.GRAY));
        tooltip.add(new StringTextComponent("when looking at targets").func_240699_a_(TextFormatting.GRAY));
    }
}
