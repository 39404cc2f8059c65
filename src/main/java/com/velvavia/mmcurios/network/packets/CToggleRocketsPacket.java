/*
 * Uses the same lookup as the boost packet but calls DomShoesItem.toggleRockets instead of
 * boostUp, so the two handlers differ only in that final call.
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

// C2S 数据包：客户端请求 → 服务器侧切换所装备 DomShoes 的火箭状态。
// 不带负载数据——接收方只需知道"有人想切换"。
public class CToggleRocketsPacket {

    /**
     * No fields, so nothing is written, and decode below reads nothing.
     */
    public static void encode(CToggleRocketsPacket msg, PacketBuffer buf) {}

    // 反序列化：buf 里没有有效数据，直接返回实例占位
    public static CToggleRocketsPacket decode(PacketBuffer buf) {
        return new CToggleRocketsPacket();
    }

    // 处理：先 enqueueWork 切到服务器主线程再操作物品
    public static void handle(CToggleRocketsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The sender can be null, so it is checked before the curio lookup. Only the player
            // who sent the packet is searched, never anyone else.
            ServerPlayerEntity sender = ctx.get().getSender();
            if (sender != null) {
                // Starts as ItemStack.field_190927_a and is replaced only by the right-hand stack
                // of the pair that findEquippedCurio returns. If that lookup comes back empty, the
                // check below stops the toggle.
                AtomicReference<ItemStack> dom = new AtomicReference<>(ItemStack.field_190927_a);
                CuriosApi.getCuriosHelper().findEquippedCurio(
                        stack -> stack.func_77973_b() instanceof DomShoesItem, sender
                ).ifPresent(result -> dom.set(result.getRight()));
                ItemStack domStack = dom.get();
                if (!domStack.func_190926_b()) {
                    DomShoesItem.toggleRockets(domStack, sender);
                }
            }
        });
        // Runs right after queuing and does not wait for the toggle to finish.
        ctx.get().setPacketHandled(true);
    }
}
