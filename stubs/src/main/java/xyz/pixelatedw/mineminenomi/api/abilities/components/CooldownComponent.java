// Stand-in for MineMineNoMi's CooldownComponent: a countdown in ticks during which the ability cannot be used.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class CooldownComponent extends AbilityComponent {

    private float cooldown;

    public CooldownComponent(IAbility ability) {
        super(ModAbilityKeys.COOLDOWN, ability);
    }

    public void startCooldown(LivingEntity entity, float cooldown) {
        this.cooldown = cooldown;
    }

    public void stopCooldown(LivingEntity entity) {
        this.cooldown = 0;
    }

    public boolean isOnCooldown() {
        return this.cooldown > 0;
    }

    public float getCooldown() {
        return this.cooldown;
    }

    @Override
    public void tick(LivingEntity entity) {
        if (this.cooldown > 0) {
            this.cooldown = Math.max(0, this.cooldown - 1);
        }
    }
}
