package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Ammo Box Curios item.
 *
 * Provides a chance to not use bullets when firing guns.
 *
 * Types:
 * - Ammo Box (Base): 20% chance
 * - Ammo Box (Seastone): 40% chance
 */
public class AmmoBoxItem extends Item implements ICurioItem {

    public static final float BASE_SAVE_CHANCE = 0.20f;       // 20%
    public static final float SEASTONE_SAVE_CHANCE = 0.40f;   // 40%

    private final float saveChance;

    public AmmoBoxItem(float saveChance) {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.UNCOMMON));
        this.saveChance = saveChance;
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Each box type can be disabled in the config
        if (saveChance == BASE_SAVE_CHANCE
                && !ModConfig.COMMON.ammoBoxBaseEnabled.get()) {
            return false;
        }
        if (saveChance == SEASTONE_SAVE_CHANCE
                && !ModConfig.COMMON.ammoBoxSeastoneEnabled.get()) {
            return false;
        }

        // Only fits the charm slot
        return "charm".equals(identifier);
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world,
                                @Nonnull List<ITextComponent> tooltipComponents,
                                @Nonnull ITooltipFlag tooltipFlag) {
        super.func_77624_a(stack, world, tooltipComponents, tooltipFlag);

        // Rounded to a whole percent, e.g. 0.40f * 100 gives 40 even if the float product is
        // slightly off.
        int percent = Math.round(saveChance * 100);
        tooltipComponents.add(new StringTextComponent(""));
        tooltipComponents.add(new StringTextComponent(
                "Charm: " + percent + "% chance to not use bullets when firing guns.")
                .func_240699_a_(TextFormatting.GRAY));
    }

    /**
     * Get the save chance for this ammo box type.
     */
    public float getSaveChance() {
        return saveChance;
    }

    /**
     * Check if the entity has any ammo box equipped and return the save chance.
     * Returns the highest chance among equipped ammo boxes (Seastone > Base).
     *
     * @param player The entity to check.
     * @return Save chance (0.0-1.0), or 0 if no ammo box equipped.
     */
    public static float getAmmoSaveChance(LivingEntity player) {
        if (player == null) {
            return 0f;
        }

        // A mutable holder is needed because the ifPresent lambdas cannot assign a local variable.
        AtomicReference<Float> best = new AtomicReference<>(0f);

        // Check Seastone first (higher priority)
        CuriosApi.getCuriosHelper().findEquippedCurio(
                stack -> stack.func_77973_b() == ModItems.AMMO_BOX_SEASTONE.get(),
                player
        ).ifPresent(result -> best.set(SEASTONE_SAVE_CHANCE));

        // Seastone wins outright, so wearing both boxes gives 0.40, not a sum or the base 0.20.
        if (best.get() > 0f) {
            return best.get();
        }

        // Then check Base
        CuriosApi.getCuriosHelper().findEquippedCurio(
                stack -> stack.func_77973_b() == ModItems.AMMO_BOX_BASE.get(),
                player
        ).ifPresent(result -> best.set(BASE_SAVE_CHANCE));

        // Returns 0 when neither box is found; the result is one of 0, 0.20 or 0.40.
        return best.get();
    }
}
