// Stand-in for Minecraft's SoundEvent: a named sound.
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;
    private ResourceLocation registryName;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
        this.registryName = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public SoundEvent setRegistryName(ResourceLocation registryName) {
        this.registryName = registryName;
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
