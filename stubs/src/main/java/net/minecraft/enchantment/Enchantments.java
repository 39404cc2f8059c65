// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names, one distinct Enchantment each (infinity per the mod's comment, else named after the field).
package net.minecraft.enchantment;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

/**
 * Each constant except the infinity one gets the id "minecraft:" plus its field name in lower
 * case, not its vanilla id, so only infinity can match an enchantment stored on a vanilla stack.
 */
public class Enchantments {
    public static final Enchantment field_180309_e = register("field_180309_e");
    public static final Enchantment field_180310_c = register("field_180310_c");
    public static final Enchantment field_185296_A = register("field_185296_A");
    public static final Enchantment field_185299_g = register("field_185299_g");
    public static final Enchantment field_185300_i = register("field_185300_i");
    public static final Enchantment field_185302_k = register("field_185302_k");
    public static final Enchantment field_185303_l = register("field_185303_l");
    public static final Enchantment field_185304_p = register("field_185304_p");
    public static final Enchantment field_185305_q = register("field_185305_q");
    public static final Enchantment field_185307_s = register("field_185307_s");
    public static final Enchantment field_185308_t = register("field_185308_t");
    public static final Enchantment field_185309_u = register("field_185309_u");
    public static final Enchantment field_185310_v = register("field_185310_v");
    public static final Enchantment field_185311_w = register("field_185311_w");
    public static final Enchantment field_185312_x = register("infinity");
    public static final Enchantment field_191530_r = register("field_191530_r");
    public static final Enchantment field_203193_C = register("field_203193_C");
    public static final Enchantment field_203194_D = register("field_203194_D");
    public static final Enchantment field_203196_F = register("field_203196_F");
    public static final Enchantment field_222192_G = register("field_222192_G");
    public static final Enchantment field_222193_H = register("field_222193_H");
    public static final Enchantment field_222194_I = register("field_222194_I");

    private static Enchantment register(String name) {
        return new Enchantment().setRegistryName(new ResourceLocation("minecraft", name.toLowerCase(Locale.ROOT)));
    }
}
