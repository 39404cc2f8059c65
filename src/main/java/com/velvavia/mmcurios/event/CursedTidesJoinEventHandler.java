/*
 * On login, gives each player one Ring of Cursed Tides a single time while the ring's config
 * toggle is on. A boolean under the PlayerPersisted compound of the player's persistent data
 * records the grant, so later logins stop early. A player already holding the ring is only marked.
 * Otherwise a new ring goes into the inventory, or to func_71019_a if that fails, and then the
 * flag is set and a translated challenge message is sent.
 */
package com.velvavia.mmcurios.event;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.item.RingOfCursedTidesItem;
import com.velvavia.mmcurios.registry.ModItems;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "mmcurios")
public class CursedTidesJoinEventHandler {

    private static final String TAG_RING_CHALLENGE_GRANTED = "mmcuriosRingChallengeGranted";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity player = event.getPlayer();

        if (player.field_70170_p.field_72995_K) return;
        // Checked before the flag, so a player who logs in while the toggle is off is not marked
        // and gets the ring on a later login once it is turned on.
        if (!ModConfig.COMMON.ringOfCursedTidesEnabled.get()) return;
        if (hasReceivedRingChallenge(player)) return;
        // An existing ring counts as the grant: the flag is set so this scan is not repeated on
        // later logins, and no message is sent.
        if (hasRingAlready(player)) {
            markRingChallengeGranted(player);
            return;
        }

        ItemStack ringStack = new ItemStack(ModItems.RING_OF_CURSED_TIDES.get());

        // When func_70441_a returns false, the same stack is passed to func_71019_a so the ring
        // still leaves the grant path.
        boolean added = player.field_71071_by.func_70441_a(ringStack);
        if (!added) {
            player.func_71019_a(ringStack, false);
        }

        // The flag is set whichever path placed the ring, and before the message is sent.
        markRingChallengeGranted(player);

        player.func_145747_a(
                new TranslationTextComponent("message.mmcurios.ring_of_cursed_tides.challenge"),
                player.func_110124_au()
        );
    }

    private static boolean hasRingAlready(PlayerEntity player) {
        // Checks the two inventory lists first, then every equipped Curios slot; the first match
        // returns true.
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack.func_77973_b() instanceof RingOfCursedTidesItem) return true;
        }

        for (ItemStack stack : player.field_71071_by.field_184439_c) {
            if (stack.func_77973_b() instanceof RingOfCursedTidesItem) return true;
        }

        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(curio -> curio.func_77973_b() instanceof RingOfCursedTidesItem, player)
                .isPresent();
    }

    /**
     * func_74775_l yields an empty compound when PlayerPersisted is absent and a missing boolean
     * reads false, so a new player counts as not granted.
     */
    private static boolean hasReceivedRingChallenge(PlayerEntity player) {
        return player.getPersistentData()
                .func_74775_l("PlayerPersisted")
                .func_74767_n(TAG_RING_CHALLENGE_GRANTED);
    }

    private static void markRingChallengeGranted(PlayerEntity player) {
        // The sub-compound is put back explicitly because, when PlayerPersisted is absent,
        // func_74775_l returns a new compound not attached to the parent. Forge copies
        // PlayerPersisted to the new player on respawn, so the flag survives death.
        CompoundNBT persistedData = player.getPersistentData().func_74775_l("PlayerPersisted");
        persistedData.func_74757_a(TAG_RING_CHALLENGE_GRANTED, true);
        player.getPersistentData().func_218657_a("PlayerPersisted", persistedData);
    }
}
