// Stand-in for Minecraft's ServerWorld: the server's world, with its seed.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * Holds a seed given at construction, and particles are only recorded, with the count of every
 * server player returned, unlike Minecraft, which sends to players in range.
 */
public class ServerWorld extends World implements IServerWorld {
    private final long seed;

    public ServerWorld(MinecraftServer server, long seed) {
        super(false);
        this.seed = seed;
    }

    public long func_72905_C() {
        return seed;
    }

    @Override
    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (PlayerEntity p : super.func_217369_A()) {
            if (p instanceof ServerPlayerEntity) players.add((ServerPlayerEntity) p);
        }
        return players;
    }

    /** Sends particles to the players nearby; recorded here. Returns how many players it went to. */
    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count,
                                                       double xOffset, double yOffset, double zOffset, double speed) {
        spawnedParticles.add(new ParticleRecord(particle, x, y, z, count, xOffset, yOffset, zOffset, speed));
        return func_217369_A().size();
    }
}
