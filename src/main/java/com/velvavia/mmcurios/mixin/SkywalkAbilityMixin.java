/*
 * Lets curios raise SkywalkAbility's jump stacks. Before use, tick and reset, the default count on
 * the ability's StackComponent is brought to the boosted value from CurioStackBonusHelper and
 * MAX_JUMPS, so equipping or removing a curio takes effect without recasting. Every setStacks call
 * made inside onUseEvent and resetStacks is redirected so that the value the ability picks is
 * boosted too.
 */
package com.velvavia.mmcurios.mixin;

import com.velvavia.mmcurios.util.CurioStackBonusHelper;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.SkywalkAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;

@Mixin(value = SkywalkAbility.class, remap = false)
public class SkywalkAbilityMixin {

    @Shadow(remap = false) @Final private static int MAX_JUMPS;
    /**
     * The ability's own component, which the injections below read and write directly.
     */
    @Shadow(remap = false) private StackComponent stackComponent;

    @Inject(method = "onUseEvent", at = @At("HEAD"), remap = false)
    private void mmcurios$ensureDefaultStacksOnUse(LivingEntity entity, IAbility ability, CallbackInfo ci) {
        updateDefaultStacks(entity);
    }

    @Inject(method = "tickEvent", at = @At("HEAD"), remap = false)
    private void mmcurios$ensureDefaultStacksOnTick(LivingEntity entity, IAbility ability, CallbackInfo ci) {
        updateDefaultStacks(entity);
    }

    /**
     * Runs before the reset's redirected setStacks, so the default is already current when stacks
     * are refilled.
     */
    @Inject(method = "resetStacks", at = @At("HEAD"), remap = false)
    private void mmcurios$ensureDefaultStacksOnReset(LivingEntity entity, CallbackInfo ci) {
        updateDefaultStacks(entity);
    }

    @Redirect(
            method = "onUseEvent",
            at = @At(value = "INVOKE", target = "Lxyz/pixelatedw/mineminenomi/api/abilities/components/StackComponent;setStacks(Lnet/minecraft/entity/LivingEntity;Lxyz/pixelatedw/mineminenomi/api/abilities/IAbility;I)V"),
            remap = false)
    private void mmcurios$boostStacksOnUse(StackComponent instance, LivingEntity entity, IAbility ability, int stacks) {
        // The boost is applied to whatever count the original code passes.
        instance.setStacks(entity, ability, CurioStackBonusHelper.getBoostedStacks(entity, stacks));
    }

    @Redirect(
            method = "resetStacks",
            at = @At(value = "INVOKE", target = "Lxyz/pixelatedw/mineminenomi/api/abilities/components/StackComponent;setStacks(Lnet/minecraft/entity/LivingEntity;Lxyz/pixelatedw/mineminenomi/api/abilities/IAbility;I)V"),
            remap = false)
    private void mmcurios$boostStacksOnReset(StackComponent instance, LivingEntity entity, IAbility ability, int stacks) {
        instance.setStacks(entity, ability, CurioStackBonusHelper.getBoostedStacks(entity, stacks));
    }

    // Keeps the default stack count in line with the curio bonus; refills or clamps the current stacks when needed
    private void updateDefaultStacks(LivingEntity entity) {
        int boosted = CurioStackBonusHelper.getBoostedStacks(entity, MAX_JUMPS);
        int currentDefault = this.stackComponent.getDefaultStacks();
        // The early return makes the usual tick cost one helper call and no writes.
        if (currentDefault == boosted) return;
        int currentStacks = this.stackComponent.getStacks();
        this.stackComponent.setDefaultStacks(boosted);
        // Old default 3, boosted 5, current 3: the stacks were full, so they refill to 5, while a
        // current 2 stays. Old default 5, boosted 3, current 4: this exceeds 3, so it is clamped
        // to 3. Negative current values are left alone.
        if (currentStacks >= 0 && (currentStacks == currentDefault || currentStacks > boosted))
            this.stackComponent.setStacks(entity, (IAbility)this, boosted);
    }
}
