// Stand-in for Minecraft's IServerWorld: a server-side world view.
package net.minecraft.world;

import net.minecraft.world.server.ServerWorld;

public interface IServerWorld {
    ServerWorld func_201672_e();
}
