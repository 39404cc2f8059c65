/*
 * Doubles three kinds of progress for a ring wearer by rewriting the amount in the Pre events of
 * the imported stat library: doriki, Belly and Haki experience. Each handler ignores a null player
 * and players whose world has field_72995_K set, and leaves zero or negative amounts untouched, so
 * losses are not doubled. The Belly handler also requires the event's currency to be BELLY. Ring
 * presence is looked up across all Curios slots on each event.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.RingOfCursedTidesItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.api.events.stats.CurrencyEvent;
import xyz.pixelatedw.mineminenomi.api.events.stats.DorikiEvent;
import xyz.pixelatedw.mineminenomi.api.events.stats.HakiExpEvent;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class CursedTidesStatHandler {

    private static final double DORIKI_MULTIPLIER = 2.0;
    private static final double BELLY_MULTIPLIER = 2.0;
    private static final float HAKI_MULTIPLIER = 2.0f;

    @SubscribeEvent
    public static void onDorikiGain(DorikiEvent.Pre event) {
        PlayerEntity player = event.getPlayer();
        if (player == null || player.field_70170_p.field_72995_K) return;

        double doriki = event.getDoriki();
        // Only gains are scaled; zero or a loss passes through unchanged. Example: 150 doriki
        // becomes 300.
        if (doriki <= 0) return;

        if (isWearingRing(player)) {
            event.setDoriki(doriki * DORIKI_MULTIPLIER);
        }
    }

    @SubscribeEvent
    public static void onBellyGain(CurrencyEvent.Pre event) {
        PlayerEntity player = event.getPlayer();
        if (player == null || player.field_70170_p.field_72995_K) return;
        // Events for any other currency pass through untouched.
        if (event.getCurrency() != Currency.BELLY) return;

        long amount = event.getAmount();
        if (amount <= 0) return;

        if (isWearingRing(player)) {
            // Multiplied as a double and cast back to long; the cast truncates, so 250 Belly
            // becomes exactly 500.
            event.setAmount((long) (amount * BELLY_MULTIPLIER));
        }
    }

    @SubscribeEvent
    public static void onHakiExpGain(HakiExpEvent.Pre event) {
        PlayerEntity player = event.getPlayer();
        if (player == null || player.field_70170_p.field_72995_K) return;

        float exp = event.getHakiExp();
        if (exp <= 0) return;

        if (isWearingRing(player)) {
            // Example: 0.5 Haki experience becomes 1.0.
            event.setHakiExp(exp * HAKI_MULTIPLIER);
        }
    }

    /**
     * Same Curios search as the combat handler: any equipped RingOfCursedTidesItem in any slot
     * counts.
     */
    private static boolean isWearingRing(PlayerEntity player) {
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(stack ->
                        stack.func_77973_b() instanceof RingOfCursedTidesItem, player)
                .isPresent();
    }
}
