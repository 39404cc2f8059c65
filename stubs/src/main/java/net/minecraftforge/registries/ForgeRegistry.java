// Stand-in for Forge's ForgeRegistry: names to entries in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    /**
     * Unlike Forge's register(V), which reads the entry's own registry name, this takes the name
     * separately and never checks the entry's.
     */
    @Override
    public void register(ResourceLocation key, V value) {
        if (byName.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate registration " + key + " in registry " + name);
        }
        byName.put(key, value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byName.values());
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
