/*
 * Raises doriki and haki experience gains for a player who has the matching manual equipped as a
 * curio, by rewriting the amount carried by the Pre events. Doriki is scaled by 1.10 with the
 * combat manual and haki experience by 1.15 with the haki manual, each checked on its own.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.CombatManualItem;
import com.velvavia.mmcurios.item.HakiManualItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.api.events.stats.DorikiEvent;
import xyz.pixelatedw.mineminenomi.api.events.stats.HakiExpEvent;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class ManualCharmEventHandler {

  private static final double DORIKI_MULTIPLIER = 1.10;
  private static final float HAKI_MULTIPLIER = 1.15f;

  // ========== 道力加成 ==========

  @SubscribeEvent
  public static void onDorikiGain(DorikiEvent.Pre event) {
    PlayerEntity player = event.getPlayer();
    // The null check runs first, so the field reads after it never touch a missing player.
    if (player == null || player.field_70170_p.field_72995_K) {
      return;
    }
    double doriki = event.getDoriki();
    // Zero and negative amounts pass through unchanged; for example, 100 doriki becomes about 110
    // with the manual equipped.
    if (doriki <= 0) {
      return;
    }
    if (isWearingCombatManual(player)) {
      event.setDoriki(doriki * DORIKI_MULTIPLIER);
    }
  }

  // ========== 霸气经验加成 ==========

  @SubscribeEvent
  public static void onHakiExpGain(HakiExpEvent.Pre event) {
    PlayerEntity player = event.getPlayer();
    if (player == null || player.field_70170_p.field_72995_K) {
      return;
    }
    float exp = event.getHakiExp();
    if (exp <= 0) {
      return;
    }
    if (isWearingHakiManual(player)) {
      // For example, 20 haki experience becomes about 23; any equipped stack whose item is a
      // HakiManualItem counts.
      event.setHakiExp(exp * HAKI_MULTIPLIER);
    }
  }

  private static boolean isWearingCombatManual(PlayerEntity player) {
    return CuriosApi.getCuriosHelper()
            .findEquippedCurio(stack -> stack.func_77973_b() instanceof CombatManualItem, player)
            .isPresent();
  }

  private static boolean isWearingHakiManual(PlayerEntity player) {
    return CuriosApi.getCuriosHelper()
            .findEquippedCurio(stack -> stack.func_77973_b() instanceof HakiManualItem, player)
            .isPresent();
  }
}
