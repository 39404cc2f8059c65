/*
 * Cancels a player's death on the server when a revival artifact is worn in a curio slot, using up
 * one artifact and restoring the player with health, effects and a short invulnerability window.
 * Highest priority lets it act before lower-priority death listeners, and it backs off if another
 * handler has already cancelled the event.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.item.RevivalArtifactItem;

import java.util.Optional;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class RevivalArtifactEventHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Only player deaths are handled; the cast on the next line relies on this check.
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) event.getEntityLiving();
        
        // Ensure we are on server
        if (player.field_70170_p.field_72995_K) return;

        // Check if event is already cancelled (sanity check)
        if (event.isCanceled()) return;

        // The triple's right element is the matched stack; the slot identifier and index in the
        // other two elements are not used here.
        Optional<ImmutableTriple<String, Integer, ItemStack>> curioResult = 
            CuriosApi.getCuriosHelper().findEquippedCurio(stack -> stack.func_77973_b() instanceof RevivalArtifactItem, player);

        if (curioResult.isPresent()) {
            ItemStack artifact = curioResult.get().getRight();

            // Consume 1 item
            artifact.func_190918_g(1);

            // Cancel Death
            event.setCanceled(true);
            
            // Reset State
            float targetHealth = Math.max(1.0f, player.func_110138_aP() * 0.5f); // Heal to 50%
            // Half of max health, clamped to at least 1.0: a max of 20 gives 10, while a max of 1
            // gives 1.0 rather than 0.5.
            player.func_70606_j(targetHealth);
            player.func_70066_B();
            
            // Effects
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1)); // 10 sec
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 200, 0));   // 10 sec
            
            // Brief invulnerability after reviving
            player.field_70172_ad = 40;
            player.field_70170_p.func_72960_a(player, (byte)35); // Totem animation byte
        }
    }
}
