package com.velvavia.mmcurios.mixin;

import com.velvavia.mmcurios.item.WaterBackpackItem;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;

/**
 * FishmanKarateHelper.isInWater is a static helper in the MineMineNoMi mod.
 * We use @Inject at RETURN and change the return value:
 * whenever the other mod's logic returns false, we override the result to true if a WaterBackpack is worn.
 */
@Mixin(value = FishmanKarateHelper.class, remap = false)
public class FishmanKarateHelperMixin {

    /**
     * The return value of isInWater comes after the other mod's (MNM's) own checks.
     * We only need to add our incremental condition at the end: wearing a WaterBackpack also counts as in water.
     */
    @Inject(method = "isInWater", at = @At("RETURN"), cancellable = true)
    private static void onIsInWater(LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        // If the other mod already returns true, there is no need for further processing.
        if (cir.getReturnValue()) return;
        // Runs only when the original check said false, so the backpack can add water status but
        // never remove it.
        if (WaterBackpackItem.isWearingBackpack(entity)) {
            cir.setReturnValue(true);
        }
    }
}
