// Stand-in for MineMineNoMi's AbilityCore: the registered kind of an ability, which makes its instances.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Supplier;

public class AbilityCore<T extends IAbility> {

    private final String name;
    private final Supplier<T> factory;

    public AbilityCore(String name, Supplier<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() {
        return this.name;
    }

    public T createAbility() {
        return this.factory.get();
    }
}
