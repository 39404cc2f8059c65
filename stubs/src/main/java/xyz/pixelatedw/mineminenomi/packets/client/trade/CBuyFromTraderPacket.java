// Stand-in for MineMineNoMi's CBuyFromTraderPacket: the client asks to buy an amount of a stack from a trader.
package xyz.pixelatedw.mineminenomi.packets.client.trade;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.network.NetworkEvent;

public class CBuyFromTraderPacket {

    private int traderId;
    private ItemStack stack;
    private int amount;

    public CBuyFromTraderPacket(int traderId, ItemStack stack, int amount) {
        this.traderId = traderId;
        this.stack = stack;
        this.amount = amount;
    }

    // The mod's mixin replaces this handler whole, so it is left empty here.
    public static void handle(CBuyFromTraderPacket message, Supplier<NetworkEvent.Context> ctx) {
    }
}
