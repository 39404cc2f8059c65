// Stand-in for MineMineNoMi's GeppoAbility: Rokushiki air jumps, up to a maximum number per trip.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GeppoAbility extends Ability {

    public static final AbilityCore<GeppoAbility> INSTANCE = new AbilityCore<>("geppo", GeppoAbility::new);

    private static final int MAX_JUMPS = 6;

    public GeppoAbility() {
        super(INSTANCE);
    }

    public int getMaxJumps(LivingEntity entity) {
        return MAX_JUMPS;
    }
}
