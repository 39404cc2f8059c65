/*
 * Takes over the server-side handling of the trader purchase packet. At the head of the static
 * handle it queues work that checks the request, builds the bought stack from the matching trade
 * entry, then updates stock, inventory and currency and syncs the buyer's stats. The accessor
 * interface supplies the packet's trader id, stack and amount. The client's stack is only used for
 * its item type and emptiness. The count comes from the request, and the tags come from the trade
 * entry.
 */
package com.velvavia.mmcurios.mixin;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;
import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.client.trade.CBuyFromTraderPacket;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * CBuyFromTraderPacket is created on the client and sent to the server.
 * Replaces its static handle() at HEAD with a server-side purchase that hands out a copy of
 * the trader's own stack, stripping only the trade bookkeeping tags ("price", "isInfinite")
 * from the bought item.
 */
@Mixin(value = CBuyFromTraderPacket.class, remap = false)
public class CBuyFromTraderPacketMixin {

    @Inject(method = "handle", at = @At("HEAD"), cancellable = true, remap = false)
    private static void mmcurios$fixBuyNBTCopy(CBuyFromTraderPacket message,
                                               Supplier<NetworkEvent.Context> ctx,
                                               CallbackInfo ci) {
        // Only client-to-server packets are processed, and the purchase runs later inside
        // enqueueWork on the server's main thread.
        if (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            ctx.get().enqueueWork(() -> {
                ServerPlayerEntity player = ctx.get().getSender();
                if (player == null) return;

                // The cast goes through Object because the compiler cannot see that the accessor
                // interface is mixed into the packet class.
                CBuyFromTraderPacketAccessor acc = (CBuyFromTraderPacketAccessor) (Object) message;
                int traderId     = acc.getTraderId();
                ItemStack msgStack = acc.getStack();
                int amount       = acc.getAmount();

                Entity traderEntity = player.field_70170_p.func_73045_a(traderId);
                if (!(traderEntity instanceof TraderEntity)) return;
                TraderEntity trader = (TraderEntity) traderEntity;
                if (player.func_70068_e(traderEntity) > 25.0) return;  // Too far away to trade
                if (amount <= 0) return;
                if (msgStack == null || msgStack.func_190926_b()) return;

                // Compare by Item type only
                Optional<TradeEntry> optEntry = trader
                        .getTradingItems().stream()
                        .filter(e -> e.getItemStack().func_77973_b() == msgStack.func_77973_b())
                        .findFirst();
                // When several entries share the item, findFirst takes the earliest in list order,
                // whatever tags the client stack carries.
                if (!optEntry.isPresent()) return;
                TradeEntry tradeEntry = optEntry.get();

                long emptySlots = player.field_71071_by.field_70462_a.stream()
                        .filter(ItemStack::func_190926_b).count();
                // The empty-slot count must reach the value derived from amount / 64.0F. For 128
                // items that is 2.0, so two empty slots are needed.
                if (emptySlots < MathHelper.func_76123_f(amount / 64.0F)) return;
                if (amount > tradeEntry.getCount() && !tradeEntry.hasInfiniteStock()) return;

                IEntityStats props = EntityStatsCapability.get(player);
                // The product is formed in long so it cannot wrap. For example, price 50,000,000
                // times amount 64 is 3,200,000,000, which is above Integer.MAX_VALUE, so the
                // purchase is dropped.
                long fullPrice = (long) tradeEntry.getPrice() * amount;
                if (fullPrice > Integer.MAX_VALUE || fullPrice < Integer.MIN_VALUE) return;
                int totalPrice = (int) fullPrice;
                // Any currency other than BELLY is checked against the Extol balance.
                long playerCurrency = trader.getCurrency() == Currency.BELLY
                        ? props.getBelly() : props.getExtol();
                if (playerCurrency < totalPrice) return;

                // Use a clean copy from the trade list instead of trusting the stack passed by the client
                ItemStack clean = tradeEntry.getItemStack().func_77946_l();
                clean.func_190920_e(amount);

                // Only remove the price/isInfinite fields; leave everything else in the tag intact.
                CompoundNBT tag = clean.func_77978_p();
                if (tag != null) {
                    tag.func_82580_o("price");
                    tag.func_82580_o("isInfinite");
                    // A tag that held only price and isInfinite is left empty, so it is cleared
                    // from the stack altogether.
                    if (tag.isEmpty()) clean.func_77982_d(null);
                }

                // Update trade list quantity
                if (!tradeEntry.hasInfiniteStock()) {
                    int remaining = tradeEntry.getCount() - amount;
                    // The check above keeps finite stock from going below zero, so buying all 5 of
                    // a 5-count entry gives 0 and removes it.
                    if (remaining <= 0) trader.getTradingItems().remove(tradeEntry);
                    else tradeEntry.setCount(remaining);
                }

                // Add to player inventory
                player.field_71071_by.func_70441_a(clean);

                // Deduct currency
                if (trader.getCurrency() == Currency.BELLY)
                    props.alterBelly(-totalPrice, StatChangeSource.NATURAL);
                else if (trader.getCurrency() == Currency.EXTOL)
                    props.alterExtol(-totalPrice, StatChangeSource.NATURAL);

                // Sent after the deduction so the buyer's client sees the new balance.
                WyNetwork.sendTo(new SSyncEntityStatsPacket(player.func_145782_y(), props), player);
                trader.setTradingItems(trader.getTradingItems());
            });
        }
        // This runs for every packet direction and before the queued work executes, so the
        // original handle never runs.
        ctx.get().setPacketHandled(true);
        ci.cancel();  // Cancel the original handle, executing only our logic
    }
}
