/*
 * Applies the Ring of Cursed Tides combat and healing penalties while the ring sits in any Curios
 * slot: damage the wearer takes is doubled, damage the wearer deals is halved, and healing the
 * wearer receives is halved. DamageSource.field_76379_h is the one source that is cancelled for
 * the wearer instead of doubled. Both damage handlers run at LOWEST priority so they scale
 * whatever amount earlier listeners left. Each handler skips players whose world has field_72995_K
 * set and looks the ring up afresh on every event.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.RingOfCursedTidesItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class CursedTidesEventHandler {

    private static final float DAMAGE_TAKEN_MULTIPLIER = 2.0f;
    private static final float DAMAGE_DEALT_MULTIPLIER = 0.5f;
    private static final float REGEN_MULTIPLIER = 0.5f;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerTakeDamage(LivingDamageEvent event) {
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) event.getEntityLiving();

        if (player.field_70170_p.field_72995_K) return;

        if (!isWearingRing(player)) return;

        DamageSource source = event.getSource();
        // Compared by identity with the shared static source, so only that exact instance is
        // cancelled; cancelling the event means no damage is applied.
        if (source == DamageSource.field_76379_h) {
            event.setCanceled(true);
            return;
        }

        // LivingDamageEvent fires after armor and absorption, so the doubling applies to the
        // reduced amount. Example: 3.0 becomes 6.0.
        event.setAmount(event.getAmount() * DAMAGE_TAKEN_MULTIPLIER);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDealDamage(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        // The credited entity, not the victim, must be a player; the victim can be any living
        // entity. Between two wearers, both halving here and doubling on the victim's side apply.
        if (source == null || !(source.func_76346_g() instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) source.func_76346_g();
        if (player.field_70170_p.field_72995_K) return;

        if (!isWearingRing(player)) return;

        // LivingHurtEvent fires before armor, so the victim's reductions then act on the halved
        // value. Example: 9.0 becomes 4.5.
        event.setAmount(event.getAmount() * DAMAGE_DEALT_MULTIPLIER);
    }

    @SubscribeEvent
    public static void onPlayerHeal(LivingHealEvent event) {
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) event.getEntityLiving();

        if (player.field_70170_p.field_72995_K) return;

        if (!isWearingRing(player)) return;

        // Example: a heal of 1.0 becomes 0.5.
        event.setAmount(event.getAmount() * REGEN_MULTIPLIER);
    }

    /**
     * Searches every equipped Curios slot for a stack whose item is a RingOfCursedTidesItem; one
     * match is enough.
     */
    private static boolean isWearingRing(PlayerEntity player) {
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(stack ->
                        stack.func_77973_b() instanceof RingOfCursedTidesItem, player)
                .isPresent();
    }
}
