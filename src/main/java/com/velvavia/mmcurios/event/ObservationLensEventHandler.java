package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.ObservationLensItem;

import java.util.Optional;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

/**
 * Registered on the Forge event bus; every handler here is static, so no instance is ever created.
 */
@Mod.EventBusSubscriber(modid = "mmcurios")
public class ObservationLensEventHandler {

    // How much overuse to add per second while using Kenbunshoku
    private static final int OVERUSE_DRAIN_PER_SECOND = 5;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in START and END phases; acting only on END keeps the overuse from
        // being added twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        PlayerEntity player = event.player;
        // Client-side ticks are skipped so the cooldown, overuse and continuity state change only
        // on the server.
        if (player.field_70170_p.field_72995_K) return;

        // 1. Check if wearing the lens
        if (!isWearingLens(player)) return;

        // 2. Check Ability
        IAbilityData abilityData = AbilityDataCapability.get(player);
        if (abilityData == null) return;

        // Null when the aura ability is not equipped, in which case the lens has no effect.
        IAbility ability = abilityData.getEquippedAbility(KenbunshokuHakiAuraAbility.INSTANCE);
        if (ability == null) return;

        // 3. Force No Cooldown, checked every tick
        ability.getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cooldown -> clearCooldown(player, cooldown));

        // 4. Overuse Logic (Make Aura Bad)
        Optional<ContinuousComponent> continuousOpt = ability.getComponent(ModAbilityKeys.CONTINUOUS);
        if (continuousOpt.isPresent()) {
            ContinuousComponent continuous = continuousOpt.get();
            
            // Only apply overuse if the ability is actually running (Continuous = active)
            if (continuous.isContinuous()) {
                IHakiData hakiData = HakiDataCapability.get(player);
                int currentOveruse = hakiData.getHakiOveruse();
                int maxOveruse = hakiData.getMaxOveruse();

                // At or above the cap the ability is stopped, and no overuse is added or time
                // rewound on that tick.
                if (currentOveruse >= maxOveruse) {
                    // Kick the player out of Kenbunshoku automatically
                    continuous.stopContinuity(player);
                } else {
                    // Add overuse
                    // Every 20 ticks (1 sec) = +5 Tiredness
                    if (player.field_70173_aa % 20 == 0) {
                        // Gated on tickCount % 20, so at 20 ticks per second this adds 5 per
                        // second, e.g. 60 seconds of use adds 300.
                        hakiData.alterHakiOveruse(OVERUSE_DRAIN_PER_SECOND);
                    }
                    
                    // Rewind the continuity timer by one tick each tick so it does not run out
                    continuous.decreaseContinuityTime(1.0f);
                }
            }
        }
    }

    /**
     * Called every tick while the lens is worn, so any cooldown the ability enters is cleared on
     * the next tick.
     */
    private static void clearCooldown(PlayerEntity player, CooldownComponent cooldown) {
        if (cooldown.isOnCooldown()) {
            cooldown.stopCooldown(player);
        }
    }

    private static boolean isWearingLens(PlayerEntity player) {
        // Matches any stack whose item is an ObservationLensItem in any curio slot; the slot and
        // stack themselves are ignored.
        return CuriosApi.getCuriosHelper().findEquippedCurio(stack -> stack.func_77973_b() instanceof ObservationLensItem, player).isPresent();
    }
}
