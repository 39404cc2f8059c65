// Stand-in for Minecraft's ParticleManager: the particle factories by particle type, and the check that each registered type has its description.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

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

    /** Host: on client start, after the factories, every registered particle type needs assets/<ns>/particles/<name>.json. */
    public void loadDescriptions() {
        for (ResourceLocation name : ForgeRegistries.PARTICLE_TYPES.getKeys()) {
            String path = "assets/" + name.func_110624_b() + "/particles/" + name.func_110623_a() + ".json";
            if (ParticleManager.class.getClassLoader().getResource(path) == null) {
                throw new IllegalStateException("Failed to load description for particle " + name);
            }
        }
    }
}
