// Stand-in for Minecraft's WolfEntity: a neutral animal that can be angered at a target.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IAngerable;
import net.minecraft.world.World;

public class WolfEntity extends AnimalEntity implements IAngerable {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) {
        super(type, world);
    }

    public WolfEntity(World world) {
        this(EntityType.WOLF, world);
    }
}
