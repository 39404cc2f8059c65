package com.velvavia.mmcurios;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;

// Test helper: plays the stand-in host as the start does (each test class runs in a fresh JVM).
public final class Game {

    public static MinecraftServer server;
    public static ServerPlayerEntity player;

    private Game() {}

    // Loads the mod, starts a world from the seed, logs a player in and connects the client.
    public static ServerPlayerEntity start(long seed) {
        // The mod is loaded before the server is built, so its items exist when the player logs
        // in.
        ModLoader.load();
        server = new MinecraftServer(seed);
        player = server.login("Player");
        Minecraft.func_71410_x().connect(server, player);
        return player;
    }

    /**
     * Within each tick the server runs before the client, so client-side changes show up a tick
     * later.
     */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            Minecraft.func_71410_x().runTick();
        }
    }

    /**
     * Returns null when Curios refuses the item for that slot; tests use this to check slot
     * limits.
     */
    public static ItemStack equip(LivingEntity entity, String slot, Item item) {
        ItemStack stack = new ItemStack(item);
        return CuriosApi.getCuriosHelper().equipCurio(entity, slot, stack) ? stack : null;
    }
}
