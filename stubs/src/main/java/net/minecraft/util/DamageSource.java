// Stand-in for Minecraft's DamageSource: the kind of damage and the entity that caused it.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").fire();
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").harmsCreative();
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public final String field_76373_n;
    @Nullable
    private final Entity trueSource;
    private boolean fire;
    private boolean harmsCreative;

    public DamageSource(String damageType) {
        this(damageType, null, null);
    }

    /**
     * immediateSource is dropped and cannot be read back; Minecraft's entity damage sources keep
     * it apart from the true source.
     */
    public DamageSource(String damageType, @Nullable Entity immediateSource, @Nullable Entity trueSource) {
        this.field_76373_n = damageType;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", player, player);
    }

    private DamageSource fire() {
        this.fire = true;
        return this;
    }

    private DamageSource harmsCreative() {
        this.harmsCreative = true;
        return this;
    }

    @Nullable
    public Entity func_76346_g() {
        return trueSource;
    }

    public boolean func_76347_k() {
        return fire;
    }

    public boolean func_76357_e() {
        return harmsCreative;
    }

    @Override
    public String toString() {
        return "DamageSource(" + field_76373_n + (trueSource != null ? " by " + trueSource : "") + ")";
    }
}
