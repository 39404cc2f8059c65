// Stand-in for Minecraft's EntityType: a registered kind of entity with its factory and size.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Keeps a factory, a size and a plain id for each type, and gives the four host types vanilla
 * registry names. The builder drops the spawn classification, which vanilla keeps on the type.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    // Host types (the game's own entities the start and tests spawn).
    public static final EntityType<PlayerEntity> PLAYER = vanilla("player", Builder.func_220322_a(null, EntityClassification.MISC));
    public static final EntityType<ItemEntity> ITEM = vanilla("item", Builder.func_220322_a(ItemEntity::new, EntityClassification.MISC));
    public static final EntityType<WolfEntity> WOLF = vanilla("wolf", Builder.func_220322_a(WolfEntity::new, EntityClassification.CREATURE));
    public static final EntityType<ZombieEntity> ZOMBIE = vanilla("zombie", Builder.func_220322_a(ZombieEntity::new, EntityClassification.MONSTER));

    private final IFactory<T> factory;
    private final float width;
    private final float height;
    private final String id;

    public EntityType(IFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(name);
        type.setRegistryName(new ResourceLocation("minecraft", name));
        return type;
    }

    /** Makes a new entity of this type in the world (not yet added to it); null if the type has no factory. */
    @Nullable
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public float func_220345_k() {
        return width;
    }

    public float func_220344_l() {
        return height;
    }

    public String func_210760_d() {
        ResourceLocation name = getRegistryName();
        return name == null ? "entity." + id : "entity." + name.func_110624_b() + "." + name.func_110623_a();
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().toString() : id;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Tracking range: nothing tracks entities here. */
        public Builder<T> func_233606_a_(int trackingRange) {
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, width, height, id);
        }
    }
}
