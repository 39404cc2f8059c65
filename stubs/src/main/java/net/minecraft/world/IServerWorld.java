// Stand-in for Minecraft's IServerWorld: a server-side world view.
package net.minecraft.world;

public interface IServerWorld {
}
