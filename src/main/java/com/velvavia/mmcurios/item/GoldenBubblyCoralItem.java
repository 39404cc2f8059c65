/*
 * Keeps the mod's BUBBLY_CORAL effect on whoever wears this charm. Each server tick, curioTick
 * reapplies a 220-tick instance once 60 or fewer ticks remain. onUnequip removes the effect
 * entirely. Equipping is limited to the "charm" slot and needs the config switch on.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GoldenBubblyCoralItem extends Item implements ICurioItem {
    /**
     * Length of each application in ticks; with the 60-tick threshold below, the effect is renewed
     * about every 160 ticks.
     */
    private static final int REFRESH_TICKS = 220;

    public GoldenBubblyCoralItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.RARE));
    }

    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // Only the server applies the effect.
        if (livingEntity.field_70170_p.field_72995_K) return;

        Effect bubblyCoral = xyz.pixelatedw.mineminenomi.init.ModEffects.BUBBLY_CORAL.get();
        EffectInstance current = livingEntity.func_70660_b(bubblyCoral);
        // An existing instance with more than 60 ticks left is kept as it is, whatever its
        // amplifier or source.
        if (current == null || current.func_76459_b() <= 60) {
            // Amplifier 0, ambient, with particles and icon shown.
            livingEntity.func_195064_c(new EffectInstance(bubblyCoral, REFRESH_TICKS, 0, true, true, true));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LivingEntity wearer = slotContext.getWearer();
        // Removes the effect whatever its source, including one not granted by this charm.
        wearer.func_195063_d(xyz.pixelatedw.mineminenomi.init.ModEffects.BUBBLY_CORAL.get());
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // A disabled config refuses every slot; otherwise only "charm" is accepted.
        if (!ModConfig.COMMON.goldenBubblyCoralEnabled.get()) return false;
        return "charm".equals(identifier);
    }
}
