/*
 * A ring that makes its player wearer invisible while they are not sprinting, using the vanilla
 * invisibility effect. curioTick first checks the cooldown set, then sprinting, and otherwise
 * marks the player active and tops up a short effect. onPlayerHurt moves an active player into the
 * cooldown set and strips the effect. From then on curioTick keeps the player visible until
 * clearCooldown or onUnequip releases them. curioTick has no side check, so it acts wherever
 * Curios ticks it.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Camouflage state is kept in static sets keyed by player UUID. They are shared across all players
 * and sides (concurrent sets, as the client and the integrated server threads both tick the ring)
 * and are not saved. Only onUnequip and clearCooldown empty the cooldown set.
 */
public class GeckoRingItem extends Item implements ICurioItem {

   /**
    * Being in this set is what lets onPlayerHurt start a cooldown; players outside it are ignored.
    */
   public static final Set<UUID> CAMO_ACTIVE   = ConcurrentHashMap.newKeySet();
   /**
    * No timer empties this set; a player stays in it until clearCooldown or onUnequip removes
    * them.
    */
   public static final Set<UUID> CAMO_COOLDOWN = ConcurrentHashMap.newKeySet();

   public GeckoRingItem() {
      super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.MMNM_CURIOS).func_208103_a(Rarity.RARE));
   }

   @Override
   public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
      if (!ModConfig.COMMON.geckoRingEnabled.get()) return false;
      return "charm".equals(identifier) || "ring".equals(identifier) || "hands".equals(identifier);
   }

   /**
    * 【隐身核心】
    * ① 隐身：通过原版隐身药水效果实现
    *    - 持续时间 30tick，剩余不足 10tick 时刷新
    *    - showParticles = false（无粒子）
    *    - showIcon      = true（状态栏显示）
    * ② 奔跑破隐 + 受击破隐（onPlayerHurt）
    */
   @Override
   public void curioTick(String identifier, int index, LivingEntity entity, ItemStack stack) {
      // Non-player wearers get no camouflage.
      if (!(entity instanceof PlayerEntity)) return;
      PlayerEntity player = (PlayerEntity) entity;
      UUID uuid = player.func_110124_au();

      // 冷却中：清除隐身
      if (CAMO_COOLDOWN.contains(uuid)) {
         // While cooling down, each tick keeps the player out of the active set, so later hits
         // start nothing new.
         CAMO_ACTIVE.remove(uuid);
         return;
      }

      // 跑步：破隐（清除原版隐身）
      if (player.func_70051_ag()) {
         // Removing the effect type also clears invisibility the player got elsewhere, such as
         // from a potion.
         CAMO_ACTIVE.remove(uuid);
         // 清除隐身药水
         player.func_195063_d(net.minecraft.potion.Effects.field_76441_p);
         return;
      }

      // 匍匐 / 站立：隐身
      boolean shouldCamo = !player.func_70051_ag();

      // Only reached when the player is not sprinting, so walking, crouching and standing still
      // all camouflage.
      if (shouldCamo) {
         CAMO_ACTIVE.add(uuid);
         // 剩余不足10tick时刷新
         if (!player.func_70644_a(net.minecraft.potion.Effects.field_76441_p)
                 || player.func_70660_b(net.minecraft.potion.Effects.field_76441_p).func_76459_b() < 10) {
            // With a 30-tick duration and a refresh below 10 ticks, the effect is reapplied about
            // every 20 ticks. A longer invisibility with 10 or more ticks left is not overwritten.
            player.func_195064_c(
                    new net.minecraft.potion.EffectInstance(
                            net.minecraft.potion.Effects.field_76441_p, // INVISIBILITY
                            30,    // 持续30tick（1.5秒）
                            0,     // 等级0
                            true,  // ambient：粒子更透明
                            false, // showParticles = false：无粒子，完全无痕
                            true   // showIcon = true：保留状态栏确认隐身生效
                    )
            );
         }
      } else {
         CAMO_ACTIVE.remove(uuid);
      }
   }

   @Override
   public void onUnequip(String identifier, int index, LivingEntity entity, ItemStack stack) {
      // Clears both sets and the effect, so unequipping also ends a pending hurt cooldown.
      if (!(entity instanceof PlayerEntity)) return;
      PlayerEntity player = (PlayerEntity) entity;
      CAMO_ACTIVE.remove(player.func_110124_au());
      CAMO_COOLDOWN.remove(player.func_110124_au());
      // 脱戒指清除隐身
      player.func_195063_d(net.minecraft.potion.Effects.field_76441_p);
   }

   /**
    * 【受击触发冷却】
    * 从隐身集合中移除 + 加入冷却集合
    */
   public static void onPlayerHurt(PlayerEntity player) {
      // Does nothing unless the player is currently active. A hit during cooldown, or while not
      // wearing the ring, changes no state.
      UUID uuid = player.func_110124_au();
      if (CAMO_ACTIVE.contains(uuid)) {
         CAMO_ACTIVE.remove(uuid);      // 移除隐身状态
         CAMO_COOLDOWN.add(uuid);       // 加入冷却
         // 清除隐身药水（让玩家可见，但冷却期间无法隐身）
         player.func_195063_d(net.minecraft.potion.Effects.field_76441_p);
      }
   }

   /**
    * 清除冷却
    */
   public static void clearCooldown(PlayerEntity player) {
      UUID uuid = player.func_110124_au();
      // Removing a UUID that is not present leaves the set unchanged.
      CAMO_COOLDOWN.remove(uuid);
   }

   @Override
   public void func_77624_a(@Nonnull ItemStack stack, World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
      super.func_77624_a(stack, world, tooltip, flag);
      // The tooltip is fixed text and does not reflect whether camouflage or cooldown is active.
      tooltip.add(new StringTextComponent(""));
      tooltip.add(new StringTextComponent("Gecko Camouflage")
              .func_240699_a_(TextFormatting.GREEN));
      tooltip.add(new StringTextComponent("Blend into your environment")
              .func_240699_a_(TextFormatting.GRAY));
      tooltip.add(new StringTextComponent("")
              .func_240699_a_(TextFormatting.GRAY));
      tooltip.add(new StringTextComponent("Works while: Walking, Crouching")
              .func_240699_a_(TextFormatting.DARK_GREEN));
      tooltip.add(new StringTextComponent("Breaks when: Sprinting, Attacked")
              .func_240699_a_(TextFormatting.RED));
   }
}
