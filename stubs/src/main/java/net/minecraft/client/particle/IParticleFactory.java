// Stand-in for Minecraft's IParticleFactory: what makes the client particles of one particle type.
package net.minecraft.client.particle;

import net.minecraft.particles.IParticleData;

/**
 * Declares no factory method, unlike Minecraft's.
 */
public interface IParticleFactory<T extends IParticleData> {
}
