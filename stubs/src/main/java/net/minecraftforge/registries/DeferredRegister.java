// Stand-in for Forge's DeferredRegister: collects entry suppliers of one mod and registers them on the registry event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/**
 * Forge bounds T to IForgeRegistryEntry, so every entry can be named directly; here any type is
 * accepted, and naming falls back to a reflective setRegistryName call or is skipped.
 */
public class DeferredRegister<T> {

    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;
    private boolean attached;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        }
        ResourceLocation key = new ResourceLocation(modid, name);
        for (RegistryObject<T> existing : entries.keySet()) {
            if (existing.getId().equals(key)) throw new IllegalArgumentException("Duplicate registration " + key);
        }
        RegistryObject<I> ro = new RegistryObject<>(key);
        entries.put((RegistryObject<T>) ro, sup);
        return ro;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, (RegistryEvent.Register e) -> addEntries(e));
    }

    private void addEntries(RegistryEvent.Register<?> event) {
        if (event.getRegistry() != registry) return;
        seenRegisterEvent = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            if (value == null) throw new NullPointerException("Supplier for " + e.getKey().getId() + " returned null");
            setName(value, e.getKey().getId());
            registry.register(e.getKey().getId(), value);
            e.getKey().updateReference(value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void setName(T value, ResourceLocation name) {
        if (value instanceof IForgeRegistryEntry) {
            ((IForgeRegistryEntry<T>) value).setRegistryName(name);
            return;
        }
        // Entries that carry setRegistryName(ResourceLocation) without declaring the interface.
        try {
            value.getClass().getMethod("setRegistryName", ResourceLocation.class).invoke(value, name);
        } catch (NoSuchMethodException ignored) {
            // Nameless entry type: the registry still knows its name.
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot name " + name, ex);
        }
    }
}
