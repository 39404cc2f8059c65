/*
 * When a ring wearer finishes using an item accepted by func_222117_E, removes half of the
 * player's current saturation by adding exhaustion. LivingEntityUseItemEvent.Finish fires after
 * the item's use result has been applied, so the saturation read here already includes the gain
 * from that item. Players whose world has field_72995_K set are skipped.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.RingOfCursedTidesItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class CursedTidesFoodHandler {

    private static final float SATURATION_PENALTY = 0.5f;

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) event.getEntityLiving();

        if (player.field_70170_p.field_72995_K) return;

        boolean wearingRing = CuriosApi.getCuriosHelper()
                .findEquippedCurio(stack ->
                        stack.func_77973_b() instanceof RingOfCursedTidesItem, player)
                .isPresent();

        if (!wearingRing) return;
        if (!event.getItem().func_222117_E()) return;

        // Exhaustion drains saturation at 4:1, so this removes half of the current saturation.
        float currentSaturation = player.func_71024_bL().func_75115_e();
        float saturationToRemove = currentSaturation * SATURATION_PENALTY;
        // Example: saturation 6.0 gives 3.0 to remove, passed as 12.0 exhaustion; zero saturation
        // adds nothing.
        player.func_71024_bL().func_75113_a(saturationToRemove * 4.0f);
    }
}
