// Stand-in for Forge's SimpleChannel: indexed message types; to the server a message is encoded, decoded and handled
// for the client's server-side player.
package net.minecraftforge.fml.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {

    private final ResourceLocation name;
    private final Map<Class<?>, MessageType<?>> byClass = new LinkedHashMap<>();
    private final Map<Integer, MessageType<?>> byIndex = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
    }

    private static final class MessageType<MSG> {
        final int index;
        final Class<MSG> type;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        MessageType(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Message index " + index + " already used on " + name);
        if (byClass.containsKey(messageType)) throw new IllegalArgumentException(messageType + " already registered on " + name);
        MessageType<MSG> type = new MessageType<>(index, messageType, encoder, decoder, messageConsumer);
        byIndex.put(index, type);
        byClass.put(messageType, type);
    }

    /**
     * Sends from the client to its integrated server: the message is encoded, decoded and handled with a context whose
     * direction is PLAY_TO_SERVER and whose sender is the server player with the client player's UUID. Queued work runs
     * before this returns. Without a client player or a server the message goes nowhere.
     */
    public <MSG> void sendToServer(MSG message) {
        MessageType<MSG> type = typeOf(message);
        Minecraft mc = Minecraft.func_71410_x();
        MinecraftServer server = mc.getIntegratedServer();
        if (mc.field_71439_g == null || server == null) return;
        UUID uuid = mc.field_71439_g.func_110124_au();
        ServerPlayerEntity sender = server.getPlayerByUUID(uuid);
        if (sender == null) return;
        // Handled at once on the calling thread, while Forge sends the packet and the server
        // handles it later on its network thread.
        deliver(type, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /** Host member: the message types registered so far, by index. */
    public Map<Integer, Class<?>> getRegisteredMessages() {
        Map<Integer, Class<?>> out = new LinkedHashMap<>();
        for (Map.Entry<Integer, MessageType<?>> e : byIndex.entrySet()) out.put(e.getKey(), e.getValue().type);
        return out;
    }

    private <MSG> void deliver(MessageType<MSG> type, MSG message, NetworkEvent.Context context) {
        PacketBuffer buffer = new PacketBuffer();
        type.encoder.accept(message, buffer);
        MSG received = type.decoder.apply(buffer);
        type.handler.accept(received, () -> context);
    }

    @SuppressWarnings("unchecked")
    private <MSG> MessageType<MSG> typeOf(MSG message) {
        MessageType<?> type = byClass.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        return (MessageType<MSG>) type;
    }
}
