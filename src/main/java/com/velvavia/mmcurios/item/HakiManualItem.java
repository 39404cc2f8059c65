/*
 * A charm item whose class defines only its equip rule and a tooltip. Equipping needs the config
 * switch on and the "charm" slot, and the tooltip text comes from a translation key.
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

public class HakiManualItem extends Item implements ICurioItem {

   public HakiManualItem() {
      // Single stack, UNCOMMON rarity, in the mod's item group.
      super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.UNCOMMON));
   }

   @Override
   public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
      // The config check comes first, so a disabled manual fits no slot.
      if (!ModConfig.COMMON.hakiManualEnabled.get()) return false;
      return "charm".equals(identifier);
   }

   @Override
   public void func_77624_a(@Nonnull ItemStack stack, @Nullable World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
      super.func_77624_a(stack, world, tooltip, flag);
      // The text comes from the language files; if the key has no entry, the client shows the key
      // itself.
      tooltip.add(new TranslationTextComponent("item.mmcurios.haki_manual.tooltip"));
   }
}
