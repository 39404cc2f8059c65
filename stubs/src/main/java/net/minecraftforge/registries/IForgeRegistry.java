// Stand-in for Forge's IForgeRegistry: a registry of named game objects (items, entity types, ...).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {

    /** Host member: adds an entry under a name (DeferredRegister uses it on the registry event). */
    void register(ResourceLocation name, V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
