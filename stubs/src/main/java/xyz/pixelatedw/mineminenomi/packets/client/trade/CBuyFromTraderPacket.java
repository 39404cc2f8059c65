// Stand-in for MineMineNoMi's CBuyFromTraderPacket: the client asks to buy an amount of a stack from a trader; the server charges and gives it.
package xyz.pixelatedw.mineminenomi.packets.client.trade;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;
import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class CBuyFromTraderPacket {

    private int traderId;
    private ItemStack stack;
    private int amount;

    public CBuyFromTraderPacket(int traderId, ItemStack stack, int amount) {
        this.traderId = traderId;
        this.stack = stack;
        this.amount = amount;
    }

    // Gives the sent stack (as the client sent it) for the trader's price, if the trader offers that item and the player can pay.
    public static void handle(CBuyFromTraderPacket message, Supplier<NetworkEvent.Context> ctx) {
        if (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            ctx.get().enqueueWork(() -> {
                ServerPlayerEntity player = ctx.get().getSender();
                if (player == null || message.amount <= 0) return;
                Entity entity = player.field_70170_p.func_73045_a(message.traderId);
                if (!(entity instanceof TraderEntity)) return;
                TraderEntity trader = (TraderEntity) entity;
                TradeEntry entry = null;
                for (TradeEntry e : trader.getTradingItems()) {
                    if (e.getItemStack().func_77973_b() == message.stack.func_77973_b()) {
                        entry = e;
                        break;
                    }
                }
                if (entry == null) return;
                if (!entry.hasInfiniteStock() && message.amount > entry.getCount()) return;
                IEntityStats stats = EntityStatsCapability.get(player);
                long price = (long) entry.getPrice() * message.amount;
                boolean belly = trader.getCurrency() == Currency.BELLY;
                if ((belly ? stats.getBelly() : stats.getExtol()) < price) return;

                ItemStack bought = message.stack.func_77946_l();
                bought.func_190920_e(message.amount);
                player.field_71071_by.func_70441_a(bought);
                if (!entry.hasInfiniteStock()) entry.setCount(entry.getCount() - message.amount);
                if (belly) stats.alterBelly(-price, StatChangeSource.NATURAL);
                else stats.alterExtol(-price, StatChangeSource.NATURAL);
            });
        }
        ctx.get().setPacketHandled(true);
    }
}
