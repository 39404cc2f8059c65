/*
 * A charm item whose class defines only equip rules and a tooltip, with no tick or damage hooks of
 * its own. It can go only in the "charm" slot, and only while its config switch is on.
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GoldenBellyPouchItem extends Item implements ICurioItem {

   public GoldenBellyPouchItem() {
      // Single stack, EPIC rarity, listed in the mod's item group.
      super(new Item.Properties()
              .func_200917_a(1)
              .func_200916_a(ModItemGroup.MMNM_CURIOS)
              .func_208103_a(Rarity.EPIC));
   }

   @Override
   public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
      // The config check comes first, so a disabled pouch cannot be equipped in any slot.
      // Otherwise only the "charm" slot is accepted.
      if (!ModConfig.COMMON.goldenBellyPouchEnabled.get()) return false;
      return "charm".equals(identifier);
   }

   @Override
   public void func_77624_a(@Nonnull ItemStack stack, World worldIn, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
      // The inherited tooltip lines come first, followed by a blank spacer and three fixed lines.
      super.func_77624_a(stack, worldIn, tooltip, flag);
      tooltip.add(new StringTextComponent(""));
      tooltip.add(new StringTextComponent("BEAT THE BELLY OUT OF THEM!!!").func_240699_a_(TextFormatting.GOLD));
      tooltip.add(new StringTextComponent("Every hit stores +100% Belly for a future reward.")
              .func_240699_a_(TextFormatting.YELLOW));
      tooltip.add(new StringTextComponent("Keep the combo going and cash out big.")
              .func_240699_a_(TextFormatting.GRAY));
   }
}
