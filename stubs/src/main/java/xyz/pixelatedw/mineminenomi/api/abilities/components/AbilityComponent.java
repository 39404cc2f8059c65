// Stand-in for MineMineNoMi's AbilityComponent: one piece of an ability's state, ticked with the ability.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public abstract class AbilityComponent {

    private final AbilityComponentKey<?> key;
    private final IAbility ability;

    protected AbilityComponent(AbilityComponentKey<?> key, IAbility ability) {
        this.key = key;
        this.ability = ability;
    }

    public AbilityComponentKey<?> getKey() {
        return this.key;
    }

    public IAbility getAbility() {
        return this.ability;
    }

    public void tick(LivingEntity entity) {
    }
}
