// Stand-in for MineMineNoMi's StackComponent: a count of uses (stacks) an ability has left, with its default count.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class StackComponent extends AbilityComponent {

    private int defaultStacks;
    private int stacks;

    public StackComponent(IAbility ability, int defaultStacks) {
        super(ModAbilityKeys.STACK, ability);
        this.defaultStacks = defaultStacks;
        this.stacks = defaultStacks;
    }

    public int getStacks() {
        return this.stacks;
    }

    public void setStacks(LivingEntity entity, IAbility ability, int stacks) {
        this.stacks = stacks;
    }

    public void addStacks(LivingEntity entity, IAbility ability, int amount) {
        this.setStacks(entity, ability, this.stacks + amount);
    }

    public int getDefaultStacks() {
        return this.defaultStacks;
    }

    public void setDefaultStacks(int defaultStacks) {
        this.defaultStacks = defaultStacks;
    }
}
