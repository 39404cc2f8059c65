/*
 * A charm-slot curio that keeps a rotating set of status effects on a player and stores its
 * progress in three integer keys in the stack's NBT. On each server tick on a player, curioTick
 * reads the tick counter, effect index and full-cycle count and calls applyActiveEffects. Every
 * 1200 ticks it moves to the next effect and counts a full cycle whenever the index wraps to 0,
 * then clears the listed effects and plays sound, message and particles. onEquip seeds missing
 * keys and migrates an older per-step count, and onUnequip strips the effects.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Lineage Factor Vial
 * - Equip in Charm slot to enable
 * - Cycles buffs every 60 seconds (20 ticks = 1 second)
 * - Each full cycle through all effects increases lineage level up to 10
 * - Multiple effects stack as more full cycles are completed
 */
public class LineageFactorVialItem extends Item implements ICurioItem {

    /**
     * 20 * 60 = 1200 ticks per step, so one full pass through the six effects takes 7200 ticks.
     */
    private static final int CYCLE_INTERVAL = 20 * 60; // Changes effect every 60 seconds (20 ticks = 1 second)
    private static final String TAG_TICK_COUNTER = "LineageTickCounter";
    private static final String TAG_EFFECT_INDEX = "LineageEffectIndex";
    private static final String TAG_FULL_CYCLES_COMPLETED = "LineageFullCyclesCompleted";
    /**
     * Older key that counted single steps rather than full passes; onEquip converts it and removes
     * it.
     */
    private static final String TAG_CYCLES_COMPLETED_LEGACY = "LineageCyclesCompleted";

    /**
     * EFFECTS, EFFECT_NAMES and EFFECT_COLORS are read with the same index, so all three must keep
     * the same length and order.
     */
    private static final Effect[] EFFECTS = {
        Effects.field_76424_c,
        Effects.field_76420_g,
        Effects.field_76429_m,
        Effects.field_76426_n,
        Effects.field_76428_l,
        Effects.field_76422_e
    };

    private static final String[] EFFECT_NAMES = {
        "Speed",
        "Strength",
        "Resistance",
        "Fire Resistance",
        "Regeneration",
        "Haste"
    };

    private static final TextFormatting[] EFFECT_COLORS = {
        TextFormatting.AQUA,
        TextFormatting.RED,
        TextFormatting.GRAY,
        TextFormatting.GOLD,
        TextFormatting.LIGHT_PURPLE,
        TextFormatting.YELLOW
    };

    public LineageFactorVialItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.EPIC));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        if (!ModConfig.COMMON.lineageFactorVialEnabled.get()) {
            return false;
        }
        return "charm".equals(identifier);
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity entity, ItemStack stack) {
        if (!(entity instanceof PlayerEntity)) {
            return;
        }

        // Stops when the world's field_72995_K flag is set; applyCurrentCycleFeedback casts this
        // world to ServerWorld, so it relies on this guard.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();

        int tickCounter = nbt.func_74762_e(TAG_TICK_COUNTER);
        // floorMod keeps a stored index inside 0..5 even if it is negative or too large, e.g. -1
        // becomes 5 and 8 becomes 2.
        int currentEffectIndex = Math.floorMod(nbt.func_74762_e(TAG_EFFECT_INDEX), EFFECTS.length);
        int fullCyclesCompleted = Math.max(0, nbt.func_74762_e(TAG_FULL_CYCLES_COMPLETED));

        // Effects are refreshed before the counter moves, so on a switch tick they are applied
        // with the old index and then cleared below; the new set is applied on the next tick.
        applyActiveEffects(player, currentEffectIndex, fullCyclesCompleted);

        tickCounter++;

        if (tickCounter >= CYCLE_INTERVAL) {
            tickCounter = 0;
            currentEffectIndex = (currentEffectIndex + 1) % EFFECTS.length;

            // The index wrapping back to 0 means all six steps have passed once; e.g. going from 5
            // to 0 raises the full-cycle count from 2 to 3.
            if (currentEffectIndex == 0) {
                fullCyclesCompleted++;
            }

            clearLineageEffects(player);
            applyCurrentCycleFeedback(player, currentEffectIndex, fullCyclesCompleted);
        }

        // All three values are written back every tick, including the bare counter, so progress
        // travels with the stack.
        nbt.func_74768_a(TAG_TICK_COUNTER, tickCounter);
        nbt.func_74768_a(TAG_EFFECT_INDEX, currentEffectIndex);
        nbt.func_74768_a(TAG_FULL_CYCLES_COMPLETED, fullCyclesCompleted);
    }

    /**
     * Runs once per step change: a sound at the player, a message naming the new effect with its
     * level and buff count, and 15 particles.
     */
    private void applyCurrentCycleFeedback(PlayerEntity player, int currentEffectIndex, int fullCyclesCompleted) {
        // Play activation sound on cycle change
        World world = player.field_70170_p;
        world.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206941_N, SoundCategory.PLAYERS, 0.5f, 1.2f);

        int lineageLevel = getLineageLevel(fullCyclesCompleted);
        int activeBuffCount = getActiveBuffCount(fullCyclesCompleted);

        // Notify player of effect change
        player.func_146105_b(new StringTextComponent("[Lineage Factor] ")
                .func_240699_a_(TextFormatting.LIGHT_PURPLE)
                .func_230529_a_(new StringTextComponent(EFFECT_NAMES[currentEffectIndex])
                        .func_240699_a_(EFFECT_COLORS[currentEffectIndex]))
                .func_230529_a_(new StringTextComponent(" | Lv." + lineageLevel + " | Buffs: " + activeBuffCount)
                        .func_240699_a_(TextFormatting.GRAY)), true);

        // Spawn particle feedback on server
        for (int i = 0; i < 15; i++) {
            // The offsets spread particles up to one block either side on x and z and up to two
            // blocks above the player's y.
            double px = player.func_226277_ct_() + (world.field_73012_v.nextDouble() - 0.5) * 2;
            double py = player.func_226278_cu_() + world.field_73012_v.nextDouble() * 2;
            double pz = player.func_226281_cx_() + (world.field_73012_v.nextDouble() - 0.5) * 2;

            ((ServerWorld) world).func_195598_a(ParticleTypes.field_197624_q, px, py, pz, 1, 0.0, 0.1, 0.0, 0.02);
        }
    }

    /**
     * Applies activeBuffCount effects starting at the current index and wrapping, e.g. index 4
     * with three buffs gives entries 4, 5 and 0, each with the amplifier from getEffectAmplifier.
     */
    private void applyActiveEffects(PlayerEntity player, int currentEffectIndex, int fullCyclesCompleted) {
        int activeBuffCount = getActiveBuffCount(fullCyclesCompleted);
        int lineageLevel = getLineageLevel(fullCyclesCompleted);

        for (int i = 0; i < activeBuffCount; i++) {
            int effectIndex = (currentEffectIndex + i) % EFFECTS.length;
            Effect effect = EFFECTS[effectIndex];
            int amplifier = getEffectAmplifier(effect, lineageLevel);

            // Refresh the short-lived effect when missing, about to expire or at the wrong level
            EffectInstance existing = player.func_70660_b(effect);
            // Re-adding only when under 40 ticks remain or the amplifier differs keeps the
            // 100-tick instance from being replaced every tick while never letting it lapse.
            if (existing == null || existing.func_76459_b() < 40 || existing.func_76458_c() != amplifier) {
                // The three booleans follow the EffectInstance constructor order: ambient, show
                // particles, show icon.
                player.func_195064_c(new EffectInstance(effect, 100, amplifier, true, false, true));
            }
        }
    }

    private int getAmplifier(int cyclesCompleted) {
        return getLineageLevel(cyclesCompleted) - 1;
    }

    private int getLineageLevel(int fullCyclesCompleted) {
        // One more than the full-cycle count, capped at 10: 0 cycles is level 1, and 9 or more
        // cycles is level 10.
        return Math.min(10, fullCyclesCompleted + 1);
    }

    /**
     * Thresholds on full cycles: 0-2 gives 1 buff, 3-4 gives 2, 5-6 gives 3, 7-8 gives 4, 9 gives
     * 5, and 10 or more gives all six.
     */
    private int getActiveBuffCount(int fullCyclesCompleted) {
        if (fullCyclesCompleted >= 10) {
            return EFFECTS.length;
        }
        if (fullCyclesCompleted >= 9) {
            return 5;
        }
        if (fullCyclesCompleted >= 7) {
            return 4;
        }
        if (fullCyclesCompleted >= 5) {
            return 3;
        }
        if (fullCyclesCompleted >= 3) {
            return 2;
        }
        return 1;
    }

    /**
     * The amplifier is the level minus one (level 1 gives 0), with per-effect caps; e.g. at level
     * 6 the base is 5, the third entry is held to 1, the sixth to 2, the fifth to 3, and the rest
     * stay at 5.
     */
    private int getEffectAmplifier(Effect effect, int lineageLevel) {
        int baseAmplifier = Math.max(0, lineageLevel - 1);

        if (effect == Effects.field_76429_m) {
            return Math.min(baseAmplifier, 1);
        }
        if (effect == Effects.field_76422_e) {
            return Math.min(baseAmplifier, 2);
        }
        if (effect == Effects.field_76428_l) {
            return Math.min(baseAmplifier, 3);
        }

        return baseAmplifier;
    }

    /**
     * Removes all six listed effects from the entity, whatever applied them.
     */
    private void clearLineageEffects(LivingEntity entity) {
        for (Effect effect : EFFECTS) {
            entity.func_195063_d(effect);
        }
    }

    @Override
    public void onEquip(String identifier, int index, LivingEntity entity, ItemStack stack) {
        CompoundNBT nbt = stack.func_196082_o();
        // Only absent keys are set to 0, so an equipped stack that already carries progress keeps
        // it.
        if (!nbt.func_74764_b(TAG_TICK_COUNTER)) {
            nbt.func_74768_a(TAG_TICK_COUNTER, 0);
        }
        if (!nbt.func_74764_b(TAG_EFFECT_INDEX)) {
            nbt.func_74768_a(TAG_EFFECT_INDEX, 0);
        }
        if (!nbt.func_74764_b(TAG_FULL_CYCLES_COMPLETED)) {
            nbt.func_74768_a(TAG_FULL_CYCLES_COMPLETED, 0);
        }

        // Legacy counts were single steps, so dividing by six gives full passes, e.g. 20 becomes
        // 3. The larger of that and the current count is kept, then the legacy key is removed so
        // migration happens once.
        if (nbt.func_74764_b(TAG_CYCLES_COMPLETED_LEGACY)) {
            int legacyCycles = Math.max(0, nbt.func_74762_e(TAG_CYCLES_COMPLETED_LEGACY));
            int migratedFullCycles = legacyCycles / EFFECTS.length;
            nbt.func_74768_a(TAG_FULL_CYCLES_COMPLETED, Math.max(nbt.func_74762_e(TAG_FULL_CYCLES_COMPLETED), migratedFullCycles));
            nbt.func_82580_o(TAG_CYCLES_COMPLETED_LEGACY);
        }

        // Applies effects at once on equip instead of waiting for the first curioTick, using the
        // same index and count normalisation as curioTick.
        if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
            int currentEffectIndex = Math.floorMod(nbt.func_74762_e(TAG_EFFECT_INDEX), EFFECTS.length);
            int fullCyclesCompleted = Math.max(0, nbt.func_74762_e(TAG_FULL_CYCLES_COMPLETED));
            applyActiveEffects((PlayerEntity) entity, currentEffectIndex, fullCyclesCompleted);
        }
    }

    @Override
    public void onUnequip(String identifier, int index, LivingEntity entity, ItemStack stack) {
        // Non-player wearers never receive effects from curioTick, so only players are cleared.
        if (entity instanceof PlayerEntity) {
            clearLineageEffects(entity);
        }
    }

    /**
     * Fixed tooltip text that restates the thresholds in getActiveBuffCount and the caps in
     * getEffectAmplifier, so it must be edited together with them.
     */
    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(new StringTextComponent(""));
        tooltip.add(new StringTextComponent("Vegapunk's Creation").func_240699_a_(TextFormatting.LIGHT_PURPLE));
        tooltip.add(new StringTextComponent("Full cycle (all 6 effects): +1 Lineage Level (max 10)").func_240699_a_(TextFormatting.GRAY));
        tooltip.add(new StringTextComponent("After 3 cycles: gains multiple buffs").func_240699_a_(TextFormatting.GRAY));
        tooltip.add(new StringTextComponent("After 10 cycles: all buffs active").func_240699_a_(TextFormatting.GRAY));
        tooltip.add(new StringTextComponent("Caps: Resistance II, Haste III, Regen IV").func_240699_a_(TextFormatting.GRAY));
        tooltip.add(new StringTextComponent(""));
        tooltip.add(new StringTextComponent("Effect Cycle:").func_240699_a_(TextFormatting.DARK_GRAY));
        tooltip.add(new StringTextComponent(" Speed > Strength > Resistance").func_240699_a_(TextFormatting.DARK_GRAY));
        tooltip.add(new StringTextComponent(" > Fire Resistance > Regen > Haste").func_240699_a_(TextFormatting.DARK_GRAY));
    }
}
