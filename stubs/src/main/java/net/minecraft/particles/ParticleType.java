// Stand-in for Minecraft's ParticleType: a registrable kind of particle.
package net.minecraft.particles;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ParticleType<T extends IParticleData> implements IForgeRegistryEntry<ParticleType<?>> {
    private ResourceLocation registryName;

    public ParticleType() {
        this(false);
    }

    /**
     * alwaysShow is ignored here; Minecraft's ParticleType keeps it and reports it.
     */
    public ParticleType(boolean alwaysShow) {
    }

    @Override
    public ParticleType<T> setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    @Nullable
    @Override
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return String.valueOf(registryName);
    }
}
