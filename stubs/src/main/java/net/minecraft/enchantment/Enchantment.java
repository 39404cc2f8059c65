// Stand-in for Minecraft's Enchantment: an enchantment named by its registry name.
package net.minecraft.enchantment;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private ResourceLocation registryName;

    public Enchantment setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return String.valueOf(registryName);
    }
}
