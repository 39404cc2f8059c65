// Stand-in for Minecraft's Items: the vanilla items the mod names, one distinct Item each, named after the mod's variables (else the field).
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Items {
    /** Host: the item of empty stacks. */
    public static final Item AIR = register("air");
    /**
     * Each item here is a plain Item; Minecraft gives the bow, elytra, trident, crossbow and
     * netherite gear their own classes.
     */
    public static final Item field_151031_f = register("bow", 1);
    public static final Item field_151042_j = register("field_151042_j");
    public static final Item field_151062_by = register("field_151062_by");
    public static final Item field_151156_bN = register("field_151156_bn");
    public static final Item field_185157_bK = register("field_185157_bk");
    public static final Item field_185160_cR = register("elytra", 1);
    public static final Item field_190929_cY = register("field_190929_cy");
    public static final Item field_196100_at = register("field_196100_at");
    public static final Item field_196183_dw = register("field_196183_dw");
    public static final Item field_203184_eO = register("trident", 1);
    public static final Item field_205158_fa = register("field_205158_fa");
    public static final Item field_221732_cb = register("field_221732_cb");
    public static final Item field_221735_dD = register("field_221735_dd");
    public static final Item field_221749_dK = register("field_221749_dk");
    public static final Item field_221970_gq = register("field_221970_gq");
    public static final Item field_222114_py = register("crossbow", 1);
    public static final Item field_234754_kI_ = register("netherite_sword", 1);
    /**
     * Minecraft's ids: netherite_pickaxe here, and netherite_helmet, _chestplate, _leggings,
     * _boots for the armour below.
     */
    public static final Item field_234756_kK_ = register("netherite_pick", 1);
    public static final Item field_234757_kL_ = register("netherite_axe", 1);
    public static final Item field_234759_km_ = register("field_234759_km");
    public static final Item field_234763_ls_ = register("netherite_head", 1);
    public static final Item field_234764_lt_ = register("netherite_chest", 1);
    public static final Item field_234765_lu_ = register("netherite_legs", 1);
    public static final Item field_234766_lv_ = register("netherite_feet", 1);

    private static Item register(String name) {
        return register(name, 64);
    }

    private static Item register(String name, int maxStackSize) {
        return new Item(new Item.Properties().func_200917_a(maxStackSize)).setRegistryName(new ResourceLocation("minecraft", name));
    }
}
