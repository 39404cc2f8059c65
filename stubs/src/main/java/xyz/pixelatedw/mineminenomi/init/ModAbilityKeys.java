// Stand-in for MineMineNoMi's ModAbilityKeys: the keys of the ability components.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;

public class ModAbilityKeys {

    public static final AbilityComponentKey<CooldownComponent> COOLDOWN = new AbilityComponentKey<>("cooldown");
    public static final AbilityComponentKey<ContinuousComponent> CONTINUOUS = new AbilityComponentKey<>("continuous");
    public static final AbilityComponentKey<StackComponent> STACK = new AbilityComponentKey<>("stack");
}
