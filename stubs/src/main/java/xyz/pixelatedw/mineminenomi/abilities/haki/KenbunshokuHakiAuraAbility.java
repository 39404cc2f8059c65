// Stand-in for MineMineNoMi's KenbunshokuHakiAuraAbility: Observation Haki aura, a continuous ability that goes on cooldown when it ends.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;

public class KenbunshokuHakiAuraAbility extends Ability {

    public static final AbilityCore<KenbunshokuHakiAuraAbility> INSTANCE =
            new AbilityCore<>("kenbunshoku_haki_aura", KenbunshokuHakiAuraAbility::new);

    private static final float COOLDOWN = 100;

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);
    private final CooldownComponent cooldownComponent = new CooldownComponent(this);

    public KenbunshokuHakiAuraAbility() {
        super(INSTANCE);
        this.continuousComponent.addEndEvent(this::endContinuityEvent);
        this.addComponents(this.continuousComponent, this.cooldownComponent);
    }

    // Using it turns the aura on (no time limit), or off when it is on.
    @Override
    public void use(LivingEntity entity) {
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        } else if (!this.cooldownComponent.isOnCooldown()) {
            this.continuousComponent.startContinuity(entity, -1);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
