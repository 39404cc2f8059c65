// Stand-in for Minecraft's ParticleManager: the particle factories by particle type.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class ParticleManager {

    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();

    /** Registers the factory of a particle type. */
    public <T extends IParticleData> void func_199283_a(ParticleType<T> type, IParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    /** Host: the factory registered for a type, or null. */
    public IParticleFactory<?> getFactory(ParticleType<?> type) {
        return factories.get(type);
    }
}
