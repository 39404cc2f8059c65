// Stand-in for Minecraft's IAngerable: a neutral mob that can be made to target someone.
package net.minecraft.entity;

import javax.annotation.Nullable;

public interface IAngerable {
    void func_70624_b(@Nullable LivingEntity target);

    @Nullable
    LivingEntity func_70638_az();
}
