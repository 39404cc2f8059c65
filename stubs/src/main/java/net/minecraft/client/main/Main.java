// Stand-in for Minecraft's client entry point: the start example. Loads the mods, starts a world from a seed,
// logs a player in, connects the client, runs a few ticks and prints what happened.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {

    public static void main(String[] args) {
        // Takes a seed, unlike Minecraft's entry point, which parses named launch options.
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 1616L;
        ModLoader.load();
        System.out.println("Mods loaded: " + ModLoader.getModIds());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys().size() + " " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Entity types: " + ForgeRegistries.ENTITIES.getKeys());
        System.out.println("Particle types: " + ForgeRegistries.PARTICLE_TYPES.getKeys());

        MinecraftServer server = new MinecraftServer(seed);
        System.out.println("World started, seed " + seed);
        ServerPlayerEntity player = server.login("Player");
        Minecraft.func_71410_x().connect(server, player);
        for (int i = 0; i < 20; i++) {
            server.tick();
            Minecraft.func_71410_x().runTick();
        }
        System.out.println("Ticks run: " + server.getWorld().func_82737_E());
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (!stack.func_190926_b()) {
                System.out.println("Inventory: " + stack.func_190916_E() + " x " + stack.func_77973_b().getRegistryName());
            }
        }
    }
}
