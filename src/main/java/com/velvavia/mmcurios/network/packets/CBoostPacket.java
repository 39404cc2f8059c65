/*
 * Empty request sent from client to server. On the server thread it looks for a DomShoesItem among
 * the sender's equipped curios and, if one is found, passes that stack and the sender to
 * DomShoesItem.boostUp.
 */
package com.velvavia.mmcurios.network.packets;

import com.velvavia.mmcurios.item.DomShoesItem;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import top.theillusivec4.curios.api.CuriosApi;

public class CBoostPacket {

    /**
     * Writes nothing, because the packet's arrival is the whole message. decode therefore reads
     * nothing and returns a new instance.
     */
    public static void encode(CBoostPacket msg, PacketBuffer buf) {}

    public static CBoostPacket decode(PacketBuffer buf) {
        return new CBoostPacket();
    }

    public static void handle(CBoostPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (sender != null) {
                // The reference lets the lambda below store the found stack. It starts as
                // ItemStack.field_190927_a, so the stack stays unchanged when no DomShoesItem is
                // equipped and boostUp is skipped.
                AtomicReference<ItemStack> dom = new AtomicReference<>(ItemStack.field_190927_a);
                CuriosApi.getCuriosHelper().findEquippedCurio(
                        stack -> stack.func_77973_b() instanceof DomShoesItem, sender
                ).ifPresent(result -> dom.set(result.getRight()));
                ItemStack domStack = dom.get();
                if (!domStack.func_190926_b()) {
                    DomShoesItem.boostUp(domStack, sender);
                }
            }
        });
        // This is set outside the queued task, so the packet counts as handled even when the
        // sender is null or has no shoes equipped.
        ctx.get().setPacketHandled(true);
    }
}
