// Stand-in for MineMineNoMi's ModAttributes: MineMineNoMi's jump height and fall resistance attributes, present from the start.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

public class ModAttributes {

    public static final RegistryObject<Attribute> JUMP_HEIGHT =
            register("jump_height", new RangedAttribute("attribute.name.generic.mineminenomi.jump_height", 1.0, -256.0, 256.0));
    public static final RegistryObject<Attribute> FALL_RESISTANCE =
            register("fall_resistance", new RangedAttribute("attribute.name.generic.mineminenomi.fall_resistance", 0.0, -256.0, 256.0));

    private static RegistryObject<Attribute> register(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        attribute.setRegistryName(id);
        // Handed out already filled, whereas a Forge RegistryObject stays empty until its registry
        // event has run.
        return RegistryObject.of(id, attribute);
    }
}
