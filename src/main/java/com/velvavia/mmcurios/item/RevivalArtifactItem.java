/*
 * A charm-slot curio that can be equipped only while its config switch is on, adding one grey
 * translated tooltip line; no tick or equip behaviour is defined here.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RevivalArtifactItem extends Item implements ICurioItem {

    public RevivalArtifactItem() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.EPIC));
    }

    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // The config value is checked before the slot name, so when disabled the item cannot go
        // into any slot, charm included.
        if (!ModConfig.COMMON.revivalArtifactEnabled.get()) {
            return false;
        }
        return "charm".equals(identifier);
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip,
            @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);

        // The text comes from the language files under this key, and the grey formatting is
        // applied in code.
        tooltip.add(new TranslationTextComponent("item.mmcurios.revival_artifact.tooltip")
                .func_240699_a_(TextFormatting.GRAY));
    }
}
