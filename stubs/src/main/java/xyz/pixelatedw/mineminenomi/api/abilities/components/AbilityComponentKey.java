// Stand-in for MineMineNoMi's AbilityComponentKey: the typed key an ability's component is looked up by.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class AbilityComponentKey<C extends AbilityComponent> {

    private final String id;

    public AbilityComponentKey(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
