/*
 * A Curios charm that keeps a rechargeable damage shield in its own stack NBT, with shield points
 * and a recharge cooldown. curioTick runs its logic only on the server. Each tick it either counts
 * the cooldown down or, once the cooldown is zero, adds 0.1 points up to 40. absorbDamage drains
 * the shield and restarts the 100-tick cooldown, so every absorbing hit pauses recharge. onEquip
 * fills a stack that has no shield tag yet, and the tooltip reads the same two tags to show the
 * shield level and the time left before recharge.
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
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class FrontierDomeProjectorItem extends Item implements ICurioItem {
   /**
    * NBT keys on the stack's tag; a missing key reads as 0, so a stack never equipped has a 0
    * shield and no cooldown.
    */
   private static final String TAG_SHIELD = "ShieldPoints";
   private static final String TAG_RECHARGE_COOLDOWN = "RechargeCooldown";
   
   public static final float MAX_SHIELD     = 40.0F;  // 全局可访问
   /**
    * Points added per recharging tick: from empty, 400 ticks (20 seconds at 20 ticks per second)
    * bring the shield back to 40.
    */
   private static final float RECHARGE_RATE = 0.1F;
   /**
    * The tooltip divides this by 20, so a fresh cooldown shows as 5.0s.
    */
   private static final int RECHARGE_DELAY_TICKS = 100; // 5秒=100tick
   
   /**
    * The tooltip states 70% as fixed text, so changing this value means changing that tooltip line
    * too.
    */
   public static final float KNOCKBACK_REDUCTION = 0.7F;

   public FrontierDomeProjectorItem() {
      // Stack size 1, so each projector carries its own shield tag.
      super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.EPIC));
   }

   public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
      // field_72995_K is the client flag, so recharge and cooldown change only on the server. A
      // tick that lowers the cooldown adds no shield: a cooldown of 1 drops to 0, and recharge
      // starts on the following tick.
      if (!livingEntity.field_70170_p.field_72995_K) {
         CompoundNBT nbt = stack.func_196082_o();
         float shield = nbt.func_74760_g(TAG_SHIELD);
         int cooldown = nbt.func_74762_e(TAG_RECHARGE_COOLDOWN);
         if (cooldown > 0) {
            nbt.func_74768_a(TAG_RECHARGE_COOLDOWN, cooldown - 1); // 冷却中不充能
         } else if (shield < MAX_SHIELD) {
            float newShield = Math.min(MAX_SHIELD, shield + RECHARGE_RATE);
            nbt.func_74776_a(TAG_SHIELD, newShield);

            // Plays the sound once, on the tick the clamped value first reaches 40. For example,
            // 39.95 + 0.1 is clamped to 40 and plays the sound; at 40 this branch is no longer
            // entered.
            if (shield < MAX_SHIELD && newShield >= MAX_SHIELD) {
               livingEntity.field_70170_p.func_184148_a(null, livingEntity.func_226277_ct_(), livingEntity.func_226278_cu_(),
                       livingEntity.func_226281_cx_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 0.5F, 1.5F);
            }
         }
      }
   }

   public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
      // Fills the shield only when the tag is absent, so re-equipping a drained projector does not
      // refill it.
      CompoundNBT nbt = stack.func_196082_o();
      if (!nbt.func_74764_b(TAG_SHIELD)) {
         nbt.func_74776_a(TAG_SHIELD, MAX_SHIELD);
      }
   }

   public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
      if (!ModConfig.COMMON.frontierDomeProjectorEnabled.get()) return false;
      return "charm".equals(identifier);
   }

   // 核心：吸收伤害（返回0=完全挡住）
   public float absorbDamage(ItemStack stack, float damage) {
      // Returns the damage the shield could not cover. With shield 15 and damage 25, it absorbs
      // 15, leaves 0 and returns 10. At 0 or below it returns the damage unchanged and leaves the
      // cooldown alone.
      CompoundNBT nbt = stack.func_196082_o();
      float shield = nbt.func_74760_g(TAG_SHIELD);
      if (shield <= 0.0F) return damage;

      float absorbed  = Math.min(shield, damage);
      float remaining = damage - absorbed;

      nbt.func_74776_a(TAG_SHIELD, shield - absorbed);
      // Every absorbing call restarts the cooldown at the full 100 ticks, even for a damage of 0,
      // so steady hits keep recharge paused.
      nbt.func_74768_a(TAG_RECHARGE_COOLDOWN, RECHARGE_DELAY_TICKS);

      return remaining;
   }

   public float absorbFallDamage(ItemStack stack, float fallDamage) {
      // Fall damage draws on the same pool and restarts the same cooldown.
      return this.absorbDamage(stack, fallDamage);
   }

   public boolean isShieldActive(ItemStack stack) {
      // True for any positive amount, even 0.1.
      return stack.func_196082_o().func_74760_g(TAG_SHIELD) > 0.0F;
   }

   public float getShieldPoints(ItemStack stack) {
      return stack.func_196082_o().func_74760_g(TAG_SHIELD);
   }

   @Override
   public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
      super.func_77624_a(stack, world, tooltip, flag);

      float shield = stack.func_196082_o().func_74760_g(TAG_SHIELD);
      int cooldown = stack.func_196082_o().func_74762_e(TAG_RECHARGE_COOLDOWN);

      tooltip.add(new StringTextComponent(""));
      tooltip.add(new StringTextComponent("Shield: " + String.format("%.1f", shield) + "/" + String.format("%.0f", MAX_SHIELD))
              .func_240699_a_(shield > 0.0F ? TextFormatting.AQUA : TextFormatting.GRAY));

      if (cooldown > 0) {
         // Converts ticks to seconds: a cooldown of 30 shows "Recharging in: 1.5s".
         tooltip.add(new StringTextComponent("Recharging in: " + String.format("%.1f", (float) cooldown / 20.0F) + "s")
                 .func_240699_a_(TextFormatting.YELLOW));
      }

      tooltip.add(new StringTextComponent(""));
      tooltip.add(new StringTextComponent("Lockdown Effect (while shield active):").func_240699_a_(TextFormatting.GOLD));
      tooltip.add(new StringTextComponent(" - Blocks all incoming damage").func_240699_a_(TextFormatting.GRAY));
      tooltip.add(new StringTextComponent(" - 70% Knockback Reduction").func_240699_a_(TextFormatting.GRAY)); // 和KNOCKBACK_REDUCTION对齐
      tooltip.add(new StringTextComponent(" - Fall damage blocked while charge remains").func_240699_a_(TextFormatting.GRAY));
   }
}
