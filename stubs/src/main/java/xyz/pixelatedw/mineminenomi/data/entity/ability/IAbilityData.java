// Stand-in for MineMineNoMi's IAbilityData: the abilities an entity has equipped.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public interface IAbilityData {

    // The equipped instance of that kind of ability, or null.
    <T extends IAbility> T getEquippedAbility(AbilityCore<T> core);

    // Host: equips an ability instance (replacing one of the same kind); it is then ticked with the entity on the server.
    void equipAbility(IAbility ability);
}
