/*
 * Client-only renderer for the Black Market trader that draws nothing. The render override has an
 * empty body, and the texture lookup returns the block atlas, so the entity still reports a valid
 * texture location.
 */
package com.velvavia.mmcurios.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.velvavia.mmcurios.entity.BlackMarketTraderEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlackMarketTraderRenderer extends EntityRenderer<BlackMarketTraderEntity> {

    public BlackMarketTraderRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    /**
     * The empty body replaces the base renderer's work without calling super, so nothing is drawn
     * for the trader, including any name tag.
     */
    @Override
    public void func_225623_a_(BlackMarketTraderEntity entity, float entityYaw, float partialTicks,
                       MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
    }

    @Override
    public ResourceLocation func_110775_a(BlackMarketTraderEntity entity) {
        // Returns the shared block atlas location rather than null, so any caller asking for this
        // entity's texture gets a usable location.
        return AtlasTexture.field_110575_b;
    }
}
