/*
 * Lets a player wearing a GoldenBellyPouchItem earn doubled Belly income by landing hits.
 * onLivingAttack grants one charge for each positive hit on another entity, stored with an expiry
 * in the attacker's persistent data, and plays sounds and particles through grantProc. onBellyGain
 * then spends one charge per positive Belly gain while the pouch is worn, doubling that amount.
 * Expired or exhausted state is cleared only when a gain arrives.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.GoldenBellyPouchItem;
import com.velvavia.mmcurios.registry.ModParticleTypes;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.api.events.stats.CurrencyEvent;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class GoldenBellyPouchEventHandler {

    /**
     * Both keys live in the player's persistent data, so pending charges are shared by every hit
     * and every Belly gain of that player.
     */
    private static final String TAG_PROC_CHARGES = "mmcuriosGoldenBellyPouchCharges";
    private static final String TAG_PROC_EXPIRES_AT = "mmcuriosGoldenBellyPouchExpiresAt";
    /**
     * 10 seconds at 20 ticks each, giving 200 ticks.
     */
    private static final int PROC_DURATION_TICKS = 10 * 20;
    private static final double BELLY_MULTIPLIER = 2.0D;

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity target = event.getEntityLiving();
        if (target.field_70170_p.field_72995_K) {
            return;
        }

        DamageSource source = event.getSource();
        if (!(source.func_76346_g() instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) source.func_76346_g();
        // Self-inflicted hits and attacks of zero or less grant no charge.
        if (player == target || event.getAmount() <= 0.0F) {
            return;
        }

        if (!isWearingPouch(player)) {
            return;
        }

        grantProc(player, target);
    }

    @SubscribeEvent
    public static void onBellyGain(CurrencyEvent.Pre event) {
        if (event.getCurrency() != Currency.BELLY) {
            return;
        }

        PlayerEntity player = event.getPlayer();
        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }

        long amount = event.getAmount();
        if (amount <= 0) {
            return;
        }

        if (!isWearingPouch(player)) {
            return;
        }

        CompoundNBT data = player.getPersistentData();
        int charges = data.func_74762_e(TAG_PROC_CHARGES);
        long expiresAt = data.func_74763_f(TAG_PROC_EXPIRES_AT);
        long gameTime = player.field_70170_p.func_82737_E();

        // Game time past the stored expiry, or no charges, clears both tags and leaves the amount
        // unchanged.
        if (charges <= 0 || gameTime > expiresAt) {
            data.func_82580_o(TAG_PROC_CHARGES);
            data.func_82580_o(TAG_PROC_EXPIRES_AT);
            return;
        }

        // Example: a gain of 7 becomes floor(7 × 2) = 14, and a gain of 1 becomes 2.
        event.setAmount((long) Math.max(1.0D, Math.floor(amount * BELLY_MULTIPLIER)));
        charges--;

        // Spending the last charge removes both tags instead of storing 0.
        if (charges <= 0) {
            data.func_82580_o(TAG_PROC_CHARGES);
            data.func_82580_o(TAG_PROC_EXPIRES_AT);
        } else {
            data.func_74768_a(TAG_PROC_CHARGES, charges);
        }
    }

    private static void grantProc(PlayerEntity player, LivingEntity target) {
        CompoundNBT data = player.getPersistentData();
        // Charges add up with no cap but share one expiry that every hit resets: three hits give 3
        // charges, all expiring 200 ticks after the third hit.
        data.func_74768_a(TAG_PROC_CHARGES, data.func_74762_e(TAG_PROC_CHARGES) + 1);
        data.func_74772_a(TAG_PROC_EXPIRES_AT, player.field_70170_p.func_82737_E() + PROC_DURATION_TICKS);

        // The first and third layers take a slightly random pitch from the player's random source,
        // in 1.65 to 1.85 and 1.30 to 1.55.
        player.field_70170_p.func_184148_a(null,
            player.func_226277_ct_(),
            player.func_226278_cu_(),
            player.func_226281_cx_(),
            SoundEvents.field_187604_bf,
            SoundCategory.PLAYERS,
            0.8F,
            1.65F + player.func_70681_au().nextFloat() * 0.20F);
        player.field_70170_p.func_184148_a(null,
            player.func_226277_ct_(),
            player.func_226278_cu_(),
            player.func_226281_cx_(),
            SoundEvents.field_193807_ew,
            SoundCategory.PLAYERS,
            0.7F,
            1.80F);
        player.field_70170_p.func_184148_a(null,
            player.func_226277_ct_(),
            player.func_226278_cu_(),
            player.func_226281_cx_(),
            SoundEvents.field_193808_ex,
            SoundCategory.PLAYERS,
            0.5F,
            1.30F + player.func_70681_au().nextFloat() * 0.25F);

        spawnBellyParticles(target);
    }

    /**
     * 生成围绕目标的贝利粒子特效
     *
     * @param target 攻击目标
     */
    private static void spawnBellyParticles(LivingEntity target) {
        // WyHelper.spawnParticles takes a ServerWorld, so other world types get no particles.
        if (!(target.field_70170_p instanceof ServerWorld)) return;
        ServerWorld serverWorld = (ServerWorld) target.field_70170_p;

        // 粒子生成高度：目标身高的 65% 处
        Vector3d pos = target.func_213303_ch();
        double centerY = pos.field_72448_b + target.func_213302_cg() * 0.65;

        // 生成 8 个粒子围绕目标
        Random rand = target.func_70681_au();

        for (int i = 0; i < 8; i++) {
            // 沿圆周分布粒子，角度带少量随机偏移
            double angle = (Math.PI / 4) * i + rand.nextDouble() * 0.4;
            double radius = 0.6 + rand.nextDouble() * 0.3;
            double px = pos.field_72450_a + Math.cos(angle) * radius;
            double pz = pos.field_72449_c + Math.sin(angle) * radius;
            double py = centerY + (rand.nextDouble() - 0.5) * 0.5;

            // 沿切线方向旋转并缓慢上浮
            double motionX = Math.cos(angle + Math.PI / 2) * 0.02;
            // Horizontal motion is 0.02 along the tangent, 90° ahead of the particle's angle, so
            // particles circle the target while rising 0.02 to 0.04.
            double motionY = 0.02 + rand.nextDouble() * 0.02;
            double motionZ = Math.sin(angle + Math.PI / 2) * 0.02;

            // 随机选择粒子类型
            boolean useBelly2 = rand.nextBoolean();

            SimpleParticleData data = new SimpleParticleData(
                useBelly2 ? ModParticleTypes.BELLY2.get() : ModParticleTypes.BELLY.get()
            );
            data.setColor(1.0F, 0.85F, 0.2F, 1.0F);
            // Size ranges over 1.5 to 2.5 and life over 25 to 39, since nextInt(15) gives 0 to 14.
            data.setSize(1.5F + rand.nextFloat() * 1.0F);
            data.setLife(25 + rand.nextInt(15));
            data.setMotion(motionX, motionY, motionZ);
            data.setHasMotionDecay(true);
            data.setHasScaleDecay(true);

            WyHelper.spawnParticles(data, serverWorld, px, py, pz);
        }
    }

    /**
     * Uses the same AtomicReference pattern as FrontierDomeEventHandler.findProjector but matches
     * by item class, so any GoldenBellyPouchItem subclass counts.
     */
    private static boolean isWearingPouch(PlayerEntity player) {
        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.field_190927_a);

        CuriosApi.getCuriosHelper().findEquippedCurio(
            s -> s.func_77973_b() instanceof GoldenBellyPouchItem,
            player
        ).ifPresent(triple -> {
            result.set(triple.getRight());
        });

        return !result.get().func_190926_b();
    }
}
