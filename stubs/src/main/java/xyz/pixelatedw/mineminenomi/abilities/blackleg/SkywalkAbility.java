// Stand-in for MineMineNoMi's SkywalkAbility: mid-air jumps limited by stacks that refill on the ground.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;

public class SkywalkAbility extends Ability {

    public static final AbilityCore<SkywalkAbility> INSTANCE = new AbilityCore<>("skywalk", SkywalkAbility::new);

    private static final int MAX_JUMPS = 10;
    private static final double JUMP_SPEED = 0.8;

    private StackComponent stackComponent = new StackComponent(this, MAX_JUMPS);

    public SkywalkAbility() {
        super(INSTANCE);
        this.addComponents(this.stackComponent);
    }

    @Override
    public void use(LivingEntity entity) {
        this.onUseEvent(entity, this);
    }

    @Override
    public void tick(LivingEntity entity) {
        super.tick(entity);
        this.tickEvent(entity, this);
    }

    // Each use spends one stack on an upward jump; used from the ground, the stacks are filled first.
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.func_233570_aj_()) {
            this.stackComponent.setStacks(entity, ability, MAX_JUMPS);
        }
        if (this.stackComponent.getStacks() <= 0) return;
        Vector3d motion = entity.func_213322_ci();
        entity.func_213293_j(motion.field_72450_a, JUMP_SPEED, motion.field_72449_c);
        this.stackComponent.addStacks(entity, ability, -1);
    }

    // Landing gives the jumps back.
    private void tickEvent(LivingEntity entity, IAbility ability) {
        if (entity.func_233570_aj_() && this.stackComponent.getStacks() < this.stackComponent.getDefaultStacks()) {
            this.resetStacks(entity);
        }
    }

    private void resetStacks(LivingEntity entity) {
        this.stackComponent.setStacks(entity, this, MAX_JUMPS);
    }
}
