// Stand-in for Forge's IForgeRegistry: a registry of named game objects (items, entity types, ...).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {

    ResourceLocation getRegistryName();

    /** Host member: adds an entry under a name (DeferredRegister uses it on the registry event). */
    void register(ResourceLocation name, V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
