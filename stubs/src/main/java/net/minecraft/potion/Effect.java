// Stand-in for Minecraft's Effect: a status effect kind (its per-tick action, if any, is in performEffect).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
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
