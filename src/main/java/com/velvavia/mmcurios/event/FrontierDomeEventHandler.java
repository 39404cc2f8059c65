/*
 * Turns an equipped Curios projector into a damage shield through four Forge listeners that share
 * the projector stack's own shield state. onLivingAttack, at highest priority, absorbs and cancels
 * hits, while onLivingDamage catches what still gets through. onLivingFall absorbs only the
 * distance beyond 3 blocks, and onLivingKnockBack weakens knockback without drawing on the shield.
 * Each path finds the stack with findProjector and acts only while isShieldActive is true. Where
 * something is absorbed, the break or hit sound is chosen by comparing the shield state before and
 * after absorption.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.FrontierDomeProjectorItem;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 核子护盾监听器
 *
 * <p>所有逻辑（吸收伤害、音效播放、取消事件）仅在服务端执行。</p>
 */
@Mod.EventBusSubscriber(modid = "mmcurios")
public class FrontierDomeEventHandler {

    // LivingAttackEvent: 护盾激活时拦截除虚空以外的攻击
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;

        DamageSource source = event.getSource();
        // Compared by identity with the shared constant; onLivingDamage excludes the same source,
        // so neither handler absorbs such hits.
        if (source == DamageSource.field_76380_i) return;

        findProjector(entity).ifPresent(projectorStack -> {
            FrontierDomeProjectorItem projector =
                (FrontierDomeProjectorItem) projectorStack.func_77973_b();

            // 只有护盾激活才拦截
            if (!projector.isShieldActive(projectorStack)) return;
            // Cancelling here skips the game's hurt-resistance time, so it is checked and started
            // here: a hit within it is left to the game, which ignores it or passes only the part
            // above the last hit on to onLivingDamage.
            if (entity.field_70172_ad > entity.field_70771_an / 2.0F) return;
            entity.field_70172_ad = entity.field_70771_an;

            // A zero or negative amount is clamped to 0 and not absorbed, yet it still plays the
            // hit sound and is cancelled below.
            float incomingDamage = Math.max(0, event.getAmount());
            boolean wasActive = projector.isShieldActive(projectorStack);

            if (incomingDamage > 0) {
                projector.absorbDamage(projectorStack, incomingDamage);
            }

            // wasActive is read after the activity check, so justBroke is true exactly when this
            // absorbDamage call switched the shield off.
            boolean justBroke = wasActive && !projector.isShieldActive(projectorStack);
            if (justBroke) {
                playShieldBreak(entity);
            } else {
                playShieldHit(entity);
            }
            // Cancelling at highest priority means later listeners that do not receive cancelled
            // events, such as GoldenBellyPouchEventHandler.onLivingAttack, never see the hit.
            event.setCanceled(true);
        });
    }

    // LivingDamageEvent: 护盾激活时拦截除虚空和摔落以外的伤害
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Runs for damage that got past onLivingAttack, such as the excess of a hit inside
        // hurt-resistance time. Forge fires this event after armor and other reductions, so the
        // shield absorbs the reduced amount.
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;

        DamageSource source = event.getSource();
        if (source == DamageSource.field_76380_i || source == DamageSource.field_76379_h) return;

        findProjector(entity).ifPresent(projectorStack -> {
            FrontierDomeProjectorItem projector =
                (FrontierDomeProjectorItem) projectorStack.func_77973_b();

            if (!projector.isShieldActive(projectorStack)) return;

            float incomingDamage = Math.max(0, event.getAmount());
            boolean wasActive = projector.isShieldActive(projectorStack);

            if (incomingDamage > 0) {
                projector.absorbDamage(projectorStack, incomingDamage);
            }

            boolean justBroke = wasActive && !projector.isShieldActive(projectorStack);
            if (justBroke) {
                playShieldBreak(entity);
            } else {
                playShieldHit(entity);
            }
            event.setCanceled(true);
        });
    }

    // LivingFallEvent: 护盾激活时完全免疫摔伤
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;

        findProjector(entity).ifPresent(projectorStack -> {
            FrontierDomeProjectorItem projector =
                (FrontierDomeProjectorItem) projectorStack.func_77973_b();

            if (!projector.isShieldActive(projectorStack)) return;

            // 超过 3 格的摔落距离由护盾吸收
            float fallDamage = event.getDistance() - 3.0F;
            // Example: a fall of 7.5 gives 4.5 to absorbFallDamage, while a fall of 3 or less
            // absorbs nothing and plays no sound.
            if (fallDamage > 0) {
                boolean wasActive = projector.isShieldActive(projectorStack);
                projector.absorbFallDamage(projectorStack, fallDamage);

                boolean justBroke = wasActive && !projector.isShieldActive(projectorStack);
                if (justBroke) {
                    playShieldBreak(entity);
                } else {
                    playShieldHit(entity);
                }
            }

            // Zeroing distance and multiplier besides cancelling leaves no fall damage while the
            // shield is active, whether or not anything was absorbed.
            event.setDistance(0);
            event.setDamageMultiplier(0);
            event.setCanceled(true);
        });
    }

    // LivingKnockBackEvent: 护盾激活时击退减弱70%
    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;

        findProjector(entity).ifPresent(projectorStack -> {
            FrontierDomeProjectorItem projector =
                (FrontierDomeProjectorItem) projectorStack.func_77973_b();

            if (!projector.isShieldActive(projectorStack)) return;

            // Example: strength 0.4 becomes 0.12; no absorb method is called, so knockback never
            // wears the shield down.
            event.setStrength(event.getStrength() * 0.3F);
        });
    }

    // ========== 辅助方法 ==========

    private static Optional<ItemStack> findProjector(LivingEntity entity) {
        // The Curios lookup reports through a lambda, so the stack is carried out in an
        // AtomicReference. Callers cast its item to FrontierDomeProjectorItem, which relies on the
        // lookup matching ModItems.FRONTIER_DOME_PROJECTOR.
        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.field_190927_a);

        CuriosApi.getCuriosHelper().findEquippedCurio(
            ModItems.FRONTIER_DOME_PROJECTOR.get(), entity
        ).ifPresent(triple -> {
            result.set(triple.getRight());
        });

        ItemStack stack = result.get();
        return stack.func_190926_b() ? Optional.empty() : Optional.of(stack);
    }

    private static void playShieldHit(LivingEntity entity) {
        // Three quiet layers at the entity's position, with pitches from 1.65 to 1.95;
        // playShieldBreak instead layers four sounds at pitches from 0.76 to 1.38.
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_187767_eL,
            SoundCategory.PLAYERS,
            0.45F,
            1.65F
        );
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_187565_bO,
            SoundCategory.PLAYERS,
            0.33F,
            1.8F
        );
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_190021_aL,
            SoundCategory.PLAYERS,
            0.20F,
            1.95F
        );
    }

    private static void playShieldBreak(LivingEntity entity) {
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_187561_bM,
            SoundCategory.PLAYERS,
            0.80F,
            0.76F
        );
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_187561_bM,
            SoundCategory.PLAYERS,
            0.58F,
            1.28F
        );
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_206940_M,
            SoundCategory.PLAYERS,
            0.42F,
            1.38F
        );
        entity.field_70170_p.func_184148_a(
            null,
            entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
            SoundEvents.field_190021_aL,
            SoundCategory.PLAYERS,
            0.22F,
            0.80F
        );
    }
}
