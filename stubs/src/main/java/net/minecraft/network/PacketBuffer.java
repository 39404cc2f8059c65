// Stand-in for Minecraft's PacketBuffer: the buffer a packet is encoded into (the mod's packets carry no data).
package net.minecraft.network;

/**
 * This stub holds no bytes and has no methods, unlike vanilla's PacketBuffer, which wraps a Netty
 * ByteBuf.
 */
public class PacketBuffer {
}
