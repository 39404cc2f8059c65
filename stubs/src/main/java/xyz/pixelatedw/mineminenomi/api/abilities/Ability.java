// Stand-in for MineMineNoMi's Ability base class: holds an ability's core and components and ticks the components.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public abstract class Ability implements IAbility {

    private final AbilityCore<?> core;
    private final Map<AbilityComponentKey<?>, AbilityComponent> components = new LinkedHashMap<>();

    protected Ability(AbilityCore<?> core) {
        this.core = core;
    }

    protected void addComponents(AbilityComponent... components) {
        for (AbilityComponent component : components) {
            this.components.put(component.getKey(), component);
        }
    }

    @Override
    public AbilityCore<?> getCore() {
        return this.core;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C extends AbilityComponent> Optional<C> getComponent(AbilityComponentKey<C> key) {
        return Optional.ofNullable((C) this.components.get(key));
    }

    @Override
    public void use(LivingEntity entity) {
    }

    @Override
    public void tick(LivingEntity entity) {
        for (AbilityComponent component : this.components.values()) {
            component.tick(entity);
        }
    }
}
