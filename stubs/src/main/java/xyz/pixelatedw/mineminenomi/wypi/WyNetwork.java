// Stand-in for MineMineNoMi's WyNetwork: its packet channel; packets to a client are recorded (no client screen here), packets to the server go through the channel.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import xyz.pixelatedw.mineminenomi.packets.client.trade.CBuyFromTraderPacket;

public class WyNetwork {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("mineminenomi", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    // Host: every packet sent to a client, in order.
    public static final List<Sent> SENT_TO_CLIENT = new ArrayList<>();

    static {
        INSTANCE.registerMessage(0, CBuyFromTraderPacket.class,
                CBuyFromTraderPacket::encode, CBuyFromTraderPacket::decode, CBuyFromTraderPacket::handle);
    }

    public static void sendTo(Object msg, PlayerEntity player) {
        SENT_TO_CLIENT.add(new Sent(msg, player));
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    // Host: one packet sent to a client and the player it went to.
    public static class Sent {
        public final Object packet;
        public final PlayerEntity player;

        public Sent(Object packet, PlayerEntity player) {
            this.packet = packet;
            this.player = player;
        }
    }
}
