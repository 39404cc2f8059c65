/*
 * Regenerates cola through the mineminenomi entity stats capability for a charm worn by a Cyborg.
 * curioTick, on the server and for players only, reads the stats, skips non-Cyborgs, and on
 * matching ticks raises the cola value and sends SUpdateColaAmountPacket so the player's client
 * holds the same amount. canEquip applies the config flag, the "charm" slot and the Cyborg check
 * in that order.
 */
package com.velvavia.mmcurios.item;

import com.velvavia.mmcurios.config.ModConfig;
import com.velvavia.mmcurios.registry.ModItemGroup;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * Custom Charm: Super Cola — charm slot only.
 * Effect: adds 1 Cola every 2 seconds to a Cyborg player's cola pool, up to the maximum; does nothing for non-Cyborgs.
 */
public class SuperColaItem extends Item implements ICurioItem {
    /**
     * Ticks between regeneration steps; curioTick acts when field_70173_aa is a multiple of it, so
     * the first step after equipping can come up to 39 ticks later.
     */
    private static final int REGEN_INTERVAL = 40; // every 2 seconds
    /**
     * Cola added per step, before Math.min caps the result at the maximum.
     */
    private static final int COLA_PER_TICK = 1;
    public SuperColaItem() {
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.MMNM_CURIOS)
                .func_208103_a(Rarity.UNCOMMON));
    }
    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        if (livingEntity.field_70170_p.field_72995_K) return;
        if (!(livingEntity instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) livingEntity;
        IEntityStats props = EntityStatsCapability.get(livingEntity);

        // Only effective on Cyborg
        if (!props.isCyborg()) return;

        if (player.field_70173_aa % REGEN_INTERVAL == 0) {
            int currentCola = props.getCola();
            int maxCola = props.getMaxCola();
            // A full pool changes nothing and sends no packet; e.g. 99 of 100 becomes 100 and is
            // synced, while 100 of 100 is skipped.
            if (currentCola < maxCola) {
                int newCola = Math.min(currentCola + COLA_PER_TICK, maxCola);
                props.setCola(newCola);
                // The packet is sent only to the wearer and only after the value is set, so their
                // client shows the new amount.
                WyNetwork.sendTo(new SUpdateColaAmountPacket(livingEntity), player);
            }
        }
    }
    /** Charm slot only, and Cyborg required to equip. */
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // The config and slot checks run before the capability lookup, so a disabled item or wrong
        // slot never reads the stats.
        if (!ModConfig.COMMON.superColaEnabled.get()) return false;
        if (!"charm".equals(identifier)) return false;
        IEntityStats props = EntityStatsCapability.get(livingEntity);
        return props.isCyborg();
    }
    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World world, @Nonnull List<ITextComponent> tooltip, @Nonnull ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(new TranslationTextComponent("item.mmcurios.super_cola.tooltip"));
        tooltip.add(new TranslationTextComponent("item.mmcurios.super_cola.tooltip2"));
    }

    /**
     * Returns true for every stack regardless of its data.
     */
    public boolean func_77636_d(@Nonnull ItemStack stack) { return true; }
}
