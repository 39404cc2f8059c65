/*
 * Intercepts the startCooldown call inside KenbunshokuHakiAuraAbility.endContinuityEvent. A player
 * wearing an ObservationLensItem in any curio slot gets no cooldown when the aura ends. Everyone
 * else gets the original call with its arguments unchanged.
 */
package com.velvavia.mmcurios.mixin;

import com.velvavia.mmcurios.item.ObservationLensItem;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;

@Mixin(value = KenbunshokuHakiAuraAbility.class, remap = false)
public abstract class KenbunshokuHakiAuraAbilityMixin {

    @Redirect(
            method = "endContinuityEvent(Lnet/minecraft/entity/LivingEntity;Lxyz/pixelatedw/mineminenomi/api/abilities/IAbility;)V",
            at = @At(value = "INVOKE",
                    target = "Lxyz/pixelatedw/mineminenomi/api/abilities/components/CooldownComponent;startCooldown(Lnet/minecraft/entity/LivingEntity;F)V"),
            remap = false)
    private void mmcurios$skipCooldownWhenWearingLens(CooldownComponent cooldownComponent,
                                                      LivingEntity entity, float cooldown) {
        // Non-players are never checked for the lens, so they always take the cooldown.
        if (entity instanceof PlayerEntity && isWearingLens((PlayerEntity)entity)) {
            return;
        }
        cooldownComponent.startCooldown(entity, cooldown);
    }

    /**
     * Any equipped curio whose item is an ObservationLensItem counts, regardless of slot.
     */
    private static boolean isWearingLens(PlayerEntity player) {
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(stack -> stack.func_77973_b() instanceof ObservationLensItem, player)
                .isPresent();
    }
}
