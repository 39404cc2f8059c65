/*
 * Defines a charm-slot curio whose only logic is an equip check and a tooltip line. The equip
 * check is gated by the combatManualEnabled config flag. The tooltip line is translated and added
 * after the base tooltip.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CombatManualItem extends Item implements ICurioItem {

    public CombatManualItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.UNCOMMON));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // The config check runs first, so a disabled manual is refused for every slot identifier,
        // including "charm".
        if (!ModConfig.COMMON.combatManualEnabled.get()) {
            return false;
        }
        return "charm".equals(identifier);
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World world,
                                @Nonnull List<ITextComponent> tooltipComponents,
                                @Nonnull ITooltipFlag tooltipFlag) {
        super.func_77624_a(stack, world, tooltipComponents, tooltipFlag);
        // Only a translation key is added here. The visible text comes from the mod's language
        // files, so changing the wording needs no code change.
        tooltipComponents.add(new TranslationTextComponent(
                "item.mmcurios.combat_manual.tooltip"));
    }
}
