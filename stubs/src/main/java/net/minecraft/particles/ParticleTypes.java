// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod spawns, one distinct type each (smoke per the mod's comment, else named after the field).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

public class ParticleTypes {
    public static final BasicParticleType field_197613_f = register("smoke");
    /**
     * This stub registers the field name as the id, unlike vanilla, whose ids are the particle
     * names.
     */
    public static final BasicParticleType field_197624_q = register("field_197624_q");

    private static BasicParticleType register(String name) {
        BasicParticleType type = new BasicParticleType(false);
        type.setRegistryName(new ResourceLocation("minecraft", name));
        return type;
    }
}
