// Stand-in for Minecraft's Effects: the vanilla effects the mod names.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class Effects {
    public static final Effect field_76424_c = register("speed");
    public static final Effect field_76422_e = register("haste");
    public static final Effect field_76420_g = register("strength");
    public static final Effect field_76428_l = register("regeneration");
    public static final Effect field_76429_m = register("resistance");
    public static final Effect field_76426_n = register("fire_resistance");
    public static final Effect field_76441_p = register("invisibility");
    public static final Effect field_76444_x = register("absorption");

    /**
     * Only names the effect; Minecraft also puts each effect into its effect registry.
     */
    private static Effect register(String name) {
        Effect effect = new Effect();
        effect.setRegistryName(new ResourceLocation("minecraft", name));
        return effect;
    }
}
