// Stand-in for Minecraft's IParticleData: one particle to spawn, of some type with its parameters.
package net.minecraft.particles;

public interface IParticleData {
    /** Type. */
    ParticleType<?> func_197554_b();
}
