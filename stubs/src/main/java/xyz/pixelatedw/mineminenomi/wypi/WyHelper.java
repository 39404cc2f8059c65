// Stand-in for MineMineNoMi's WyHelper: helpers; spawnParticles sends one particle from the server world to the clients around.
package xyz.pixelatedw.mineminenomi.wypi;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.server.ServerWorld;

public class WyHelper {

    public static void spawnParticles(IParticleData data, ServerWorld world, double posX, double posY, double posZ) {
        world.func_195598_a(data, posX, posY, posZ, 1, 0.0, 0.0, 0.0, 0.0);
    }
}
