/*
 * Scales each cooldown passed to CooldownComponent.startCooldown when the entity is a player with
 * a RingOfCursedTidesItem equipped in any curio slot. Non-players and players without the ring
 * keep the value unchanged.
 */
package com.velvavia.mmcurios.mixin;

import com.velvavia.mmcurios.item.RingOfCursedTidesItem;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;

@Mixin(value = CooldownComponent.class, remap = false)
public abstract class CooldownComponentMixin {

    // Signature of startCooldown: (LivingEntity, float)
    // Use ordinal = 0 to target the first float parameter
    @ModifyVariable(method = "startCooldown(Lnet/minecraft/entity/LivingEntity;F)V",
            at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
    private float modifyCooldown(float cooldown, LivingEntity entity, float originalCooldown) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            boolean wearingRing = CuriosApi.getCuriosHelper()
                    .findEquippedCurio(stack -> stack.func_77973_b() instanceof RingOfCursedTidesItem, player)
                    .isPresent();
            if (wearingRing) {
                // For example, a cooldown of 20 becomes 25.0.
                return cooldown * COOLDOWN_MULTIPLIER;
            }
        }
        return cooldown;
    }

    /**
     * It is applied once per startCooldown call and does not grow with more rings.
     */
    private static final float COOLDOWN_MULTIPLIER = 1.25f;
}
