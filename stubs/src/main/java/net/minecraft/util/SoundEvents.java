// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, one distinct SoundEvent each, named after its field.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187561_bM = register("field_187561_bM");
    public static final SoundEvent field_187565_bO = register("field_187565_bO");
    public static final SoundEvent field_187604_bf = register("field_187604_bf");
    public static final SoundEvent field_187606_E = register("field_187606_E");
    public static final SoundEvent field_187616_bj = register("field_187616_bj");
    public static final SoundEvent field_187631_bo = register("field_187631_bo");
    public static final SoundEvent field_187643_bs = register("field_187643_bs");
    public static final SoundEvent field_187646_bt = register("field_187646_bt");
    public static final SoundEvent field_187725_r = register("field_187725_r");
    public static final SoundEvent field_187767_eL = register("field_187767_eL");
    public static final SoundEvent field_187913_gm = register("field_187913_gm");
    public static final SoundEvent field_190021_aL = register("field_190021_aL");
    public static final SoundEvent field_193807_ew = register("field_193807_ew");
    public static final SoundEvent field_193808_ex = register("field_193808_ex");
    public static final SoundEvent field_206938_K = register("field_206938_K");
    public static final SoundEvent field_206940_M = register("field_206940_M");
    public static final SoundEvent field_206941_N = register("field_206941_N");

    /**
     * Each sound is named "minecraft:" plus its lower-cased field name and joins no registry,
     * unlike Minecraft, whose sounds carry dotted names.
     */
    private static SoundEvent register(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name.toLowerCase(java.util.Locale.ROOT)));
    }
}
