// Stand-in for Minecraft's ClientWorld: the client's view of the integrated server's world; it shows the server's entities, with the local player in place of its server twin.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ClientWorld extends World {

    private final ServerWorld serverWorld;
    private ClientPlayerEntity localPlayer;

    public ClientWorld(ServerWorld serverWorld) {
        super(true);
        this.serverWorld = serverWorld;
    }

    /** Host: the player this client plays. */
    public void setLocalPlayer(ClientPlayerEntity localPlayer) {
        this.localPlayer = localPlayer;
    }

    /** The server world's game time. */
    @Override
    public long func_82737_E() {
        return serverWorld.func_82737_E();
    }

    /** The players: the local player and the server's other players. */
    @Override
    public List<PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (PlayerEntity player : serverWorld.func_217369_A()) {
            players.add(seen(player));
        }
        return players;
    }

    /** Host: the entities, as the client sees them. */
    @Override
    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<>();
        for (Entity entity : serverWorld.getEntities()) {
            entities.add(seen(entity));
        }
        return entities;
    }

    /** Entities of the class whose boxes meet the box and that pass the filter. */
    @Override
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box,
            @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : serverWorld.func_175647_a(clazz, box, null)) {
            Entity shown = seen(entity);
            if (!clazz.isInstance(shown)) {
                continue;
            }
            T t = clazz.cast(shown);
            if (filter == null || filter.test(t)) {
                found.add(t);
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private <E extends Entity> E seen(E entity) {
        // In this stub the client sees the server's own entity objects, with only the server twin
        // of the local player swapped out. Minecraft's client keeps its own copies of entities.
        if (localPlayer != null && entity == localPlayer.getServerPlayer()) {
            return (E) localPlayer;
        }
        return entity;
    }
}
