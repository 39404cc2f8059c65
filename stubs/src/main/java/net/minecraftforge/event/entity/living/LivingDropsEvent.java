// Stand-in for Forge's LivingDropsEvent: posted after a living entity's death went through, before its drops.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {

    /**
     * Keeps no source or drops list, unlike Forge, which offers getSource and getDrops.
     */
    public LivingDropsEvent(LivingEntity entity, DamageSource source) {
        super(entity);
    }
}
