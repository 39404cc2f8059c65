// Stand-in for MineMineNoMi's FishmanKarateHelper: tells whether an entity counts as in water for Fishman Karate.
package xyz.pixelatedw.mineminenomi.abilities.fishmankarate;

import net.minecraft.entity.LivingEntity;

public class FishmanKarateHelper {

    public static boolean isInWater(LivingEntity entity) {
        return entity.func_70090_H();
    }
}
