/*
 * Replaces GeppoAbility.getMaxJumps outright. The HEAD injection sets a return value on every
 * call, so the original body never runs, and the result is whatever
 * CurioStackBonusHelper.getBoostedStacks derives from the entity and the shadowed MAX_JUMPS.
 */
package com.velvavia.mmcurios.mixin;

import com.velvavia.mmcurios.util.CurioStackBonusHelper;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.GeppoAbility;

/**
 * Swaps in a dynamic value at the GeppoAbility.getMaxJumps entry point.
 */
@Mixin(value = GeppoAbility.class, remap = false)
public class GeppoAbilityMixin {

    /**
     * Shadowed so the bonus starts from the ability's own base jump count.
     */
    @Shadow(remap = false) @Final private static int MAX_JUMPS;

    @Inject(method = "getMaxJumps", at = @At("HEAD"), cancellable = true, remap = false)
    private void mmcurios$boostGeppoStacks(LivingEntity entity,
                                           CallbackInfoReturnable<Integer> cir) {
        int boosted = CurioStackBonusHelper.getBoostedStacks(entity, MAX_JUMPS);
        cir.setReturnValue(boosted);
    }
}
