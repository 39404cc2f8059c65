// Stand-in for Minecraft's Enchantment: a named enchantment, found again by its registry name.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    private ResourceLocation registryName;

    public Enchantment setRegistryName(ResourceLocation name) {
        this.registryName = name;
        synchronized (BY_NAME) {
            BY_NAME.put(name.toString(), this);
        }
        return this;
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /** Host: the enchantment named "namespace:path", or null. */
    @Nullable
    public static Enchantment byName(String name) {
        Object vanilla = Enchantments.field_185312_x; // makes sure the vanilla ones are named
        synchronized (BY_NAME) {
            return BY_NAME.get(new ResourceLocation(name).toString());
        }
    }

    @Override
    public String toString() {
        return String.valueOf(registryName);
    }
}
