// Stand-in for MineMineNoMi's ContinuousComponent: an ability that stays on, counting its time until stopped or its threshold is reached.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ContinuousComponent extends AbilityComponent {

    private final List<BiConsumer<LivingEntity, IAbility>> endEvents = new ArrayList<>();
    private boolean continuous;
    private float continueTime;
    // Ticks after which the continuity ends by itself; 0 or less means no limit.
    private float threshold;

    public ContinuousComponent(IAbility ability) {
        super(ModAbilityKeys.CONTINUOUS, ability);
    }

    public void addEndEvent(BiConsumer<LivingEntity, IAbility> event) {
        this.endEvents.add(event);
    }

    public void startContinuity(LivingEntity entity, float threshold) {
        this.continuous = true;
        this.continueTime = 0;
        this.threshold = threshold;
    }

    public void stopContinuity(LivingEntity entity) {
        if (!this.continuous) return;
        this.continuous = false;
        for (BiConsumer<LivingEntity, IAbility> event : this.endEvents) {
            event.accept(entity, this.getAbility());
        }
    }

    public boolean isContinuous() {
        return this.continuous;
    }

    public float getContinueTime() {
        return this.continueTime;
    }

    public void decreaseContinuityTime(float time) {
        this.continueTime = Math.max(0, this.continueTime - time);
    }

    @Override
    public void tick(LivingEntity entity) {
        if (!this.continuous) return;
        this.continueTime++;
        if (this.threshold > 0 && this.continueTime >= this.threshold) {
            this.stopContinuity(entity);
        }
    }
}
