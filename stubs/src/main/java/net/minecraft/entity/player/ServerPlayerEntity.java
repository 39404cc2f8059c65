// Stand-in for Minecraft's ServerPlayerEntity: the server's copy of a logged-in player; it can open menus.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    private int currentWindowId;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, UUID uuid, String name) {
        super(world, uuid, name);
        this.field_71133_b = server;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    /** Opens the provider's menu with the next window id (1-100); empty when it gives no menu. */
    public OptionalInt func_213829_a(@Nullable INamedContainerProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (field_71070_bA != null) func_71053_j();
        currentWindowId = currentWindowId % 100 + 1;
        Container container = provider.createMenu(currentWindowId, field_71071_by, this);
        if (container == null) return OptionalInt.empty();
        field_71070_bA = container;
        return OptionalInt.of(currentWindowId);
    }
}
