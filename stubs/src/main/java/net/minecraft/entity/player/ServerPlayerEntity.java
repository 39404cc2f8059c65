// Stand-in for Minecraft's ServerPlayerEntity: the server's copy of a logged-in player.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, UUID uuid, String name) {
        super(world, uuid, name);
        this.field_71133_b = server;
    }
}
