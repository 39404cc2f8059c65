// Stand-in for MineMineNoMi's IAbility: an ability instance with its components (cooldown, continuity, stacks).
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public interface IAbility {

    AbilityCore<?> getCore();

    <C extends AbilityComponent> Optional<C> getComponent(AbilityComponentKey<C> key);

    // Host: the entity uses the ability (its key pressed).
    void use(LivingEntity entity);

    // Host: one game tick of the ability for the entity that has it equipped.
    void tick(LivingEntity entity);
}
