// Stand-in for Minecraft's Effect: a status effect kind (its per-tick action, if any, is in performEffect).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;

    public Effect(EffectType type, int liquidColor) {
        this.type = type;
        this.liquidColor = liquidColor;
    }

    public EffectType func_220303_e() {
        return type;
    }

    public boolean func_188408_i() {
        return type == EffectType.BENEFICIAL;
    }

    public int func_76401_j() {
        return liquidColor;
    }

    public String func_76393_a() {
        return getRegistryName() == null ? "effect.unregistered"
                : "effect." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    /** Whether the effect acts on this tick; regeneration heals every 50 >> amplifier ticks. */
    public boolean func_76397_a(int duration, int amplifier) {
        if (this == Effects.field_76428_l) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return false;
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (this == Effects.field_76428_l && entity.func_110143_aJ() < entity.func_110138_aP()) {
            entity.func_70691_i(1.0F);
        }
    }

    @Override
    public String toString() {
        return "Effect(" + getRegistryName() + ")";
    }
}
