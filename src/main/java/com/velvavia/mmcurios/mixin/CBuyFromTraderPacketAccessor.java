/*
 * Mixin accessor that lets CBuyFromTraderPacketMixin read the buy packet's traderId, stack and
 * amount fields after casting the packet to this interface.
 */
package com.velvavia.mmcurios.mixin;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import xyz.pixelatedw.mineminenomi.packets.client.trade.CBuyFromTraderPacket;

@Mixin(value = CBuyFromTraderPacket.class, remap = false)
public interface CBuyFromTraderPacketAccessor {

    @Accessor("traderId")
    int getTraderId();

    @Accessor("stack")
    ItemStack getStack();

    @Accessor("amount")
    int getAmount();
}
