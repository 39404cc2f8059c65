// Stand-in for MineMineNoMi's ModEffects: MineMineNoMi's Bubbly Coral effect, present from the start.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

public class ModEffects {

    public static final RegistryObject<Effect> BUBBLY_CORAL = register("bubbly_coral", new Effect());

    private static RegistryObject<Effect> register(String name, Effect effect) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        effect.setRegistryName(id);
        return RegistryObject.of(id, effect);
    }
}
