// Stand-in for MineMineNoMi's WyNetwork: packets sent to a client are recorded (no client screen here).
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

public class WyNetwork {

    // Host: every packet sent to a client, in order.
    public static final List<Sent> SENT_TO_CLIENT = new ArrayList<>();

    public static void sendTo(Object msg, PlayerEntity player) {
        SENT_TO_CLIENT.add(new Sent(msg, player));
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
