// Stand-in for Forge's RegistryObject: a handle to an entry that exists only after its registry event.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {

    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** Host member: a handle that is filled from the start (stand-in libraries whose objects exist at once). */
    public static <T> RegistryObject<T> of(ResourceLocation name, T value) {
        RegistryObject<T> ro = new RegistryObject<>(name);
        ro.value = value;
        return ro;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    public ResourceLocation getId() {
        return name;
    }

    /** Host member: DeferredRegister fills it on the registry event. */
    public void updateReference(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + (value == null ? ", absent]" : "]");
    }
}
