// Stand-in for Minecraft's Effects: the vanilla effects the mod names.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class Effects {
    public static final Effect field_76424_c = register("speed", EffectType.BENEFICIAL, 0x7CAFC6);
    public static final Effect field_76422_e = register("haste", EffectType.BENEFICIAL, 0xD9C043);
    public static final Effect field_76420_g = register("strength", EffectType.BENEFICIAL, 0x932423);
    public static final Effect field_76428_l = register("regeneration", EffectType.BENEFICIAL, 0xCD5CAB);
    public static final Effect field_76429_m = register("resistance", EffectType.BENEFICIAL, 0x99453A);
    public static final Effect field_76426_n = register("fire_resistance", EffectType.BENEFICIAL, 0xE49A3A);
    public static final Effect field_76441_p = register("invisibility", EffectType.BENEFICIAL, 0x7F8392);
    public static final Effect field_76444_x = register("absorption", EffectType.BENEFICIAL, 0x2552A5);

    private static Effect register(String name, EffectType type, int color) {
        Effect effect = new Effect(type, color);
        effect.setRegistryName(new ResourceLocation("minecraft", name));
        return effect;
    }
}
