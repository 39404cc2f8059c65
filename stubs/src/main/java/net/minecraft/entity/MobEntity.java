// Stand-in for Minecraft's MobEntity: a living entity with goals (none here), an attack target and spawn setup.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    @Nullable
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.field_72995_K) {
            func_184651_r();
        }
    }

    @Override
    protected AttributeModifierMap defaultAttributes() {
        return func_233666_p_().func_233813_a_();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_()
                .func_233815_a_(Attributes.field_233819_b_, 16.0D)
                .func_233814_a_(Attributes.field_233823_f_);
    }

    /** Registers AI goals; this stand-in runs no AI. */
    protected void func_184651_r() {
    }

    /**
     * Unlike the game, which adds a random follow-range bonus and may set left-handedness, this
     * stub only returns spawnData.
     */
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
                                           @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        return spawnData;
    }

    @Nullable
    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    /**
     * Posts no target-set event, unlike Forge.
     */
    public void func_70624_b(@Nullable LivingEntity target) {
        this.attackTarget = target;
    }
}
