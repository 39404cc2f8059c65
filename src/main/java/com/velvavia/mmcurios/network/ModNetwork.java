/*
 * Sets up the mod's single network channel, "mmcurios:main", and registers the two packets a
 * client sends to the server. Packet ids come from a counter, so register() must run the same way
 * on both sides: the first packet registered gets id 0 and the second gets id 1.
 */
package com.velvavia.mmcurios.network;

import com.velvavia.mmcurios.network.packets.CBoostPacket;
import com.velvavia.mmcurios.network.packets.CToggleRocketsPacket;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

// Mod 网络注册：以 SimpleChannel 的方式注册数据包，
// 目前包含火箭切换与加速两个 C2S 包（由客户端发送，服务器侧执行）。
public class ModNetwork  {

    // 网络协议版本号：SimpleChannel 双端会校验版本一致性，这个数字变更 = 协议不兼容
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both the client and the server check use strict equality with "1", so a peer that reports
     * any other version string is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            // 通道 ID：(modid, 路径)，必须在双端一致
            new ResourceLocation("mmcurios", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    // 包自增 ID：SimpleChannel 要求双端以相同顺序注册包，索引号由这里递增决定
    private static int packetId = 0;

    /**
     * Run this once during setup, before any packet is sent. Swapping the two calls would swap ids
     * 0 and 1 and break compatibility with the other side.
     */
    public static void register() {
        // 注册包：SimpleChannel 要求双端按相同顺序注册包，id 必须一一对应
        CHANNEL.registerMessage(
                packetId++,
                CToggleRocketsPacket.class,
                CToggleRocketsPacket::encode,
                CToggleRocketsPacket::decode,
                CToggleRocketsPacket::handle
        );
        CHANNEL.registerMessage(
                packetId++,
                CBoostPacket.class,
                CBoostPacket::encode,
                CBoostPacket::decode,
                CBoostPacket::handle
        );
    }
}
