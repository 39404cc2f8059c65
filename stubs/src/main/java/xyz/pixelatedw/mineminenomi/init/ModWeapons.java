// Stand-in for MineMineNoMi's ModWeapons: MineMineNoMi's guns, present from the start (the flintlock is a host extra: a gun that is not the bazooka).
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class ModWeapons {

    public static final RegistryObject<ModGunItem> BAZOOKA = ModItems.register("bazooka",
            new ModGunItem(stack -> stack.func_77973_b() == ModItems.CANNON_BALL.get()));
    public static final RegistryObject<ModGunItem> FLINTLOCK = ModItems.register("flintlock",
            new ModGunItem(stack -> stack.func_77973_b() == ModItems.BULLET.get()
                    || stack.func_77973_b() == ModItems.KAIROSEKI_BULLET.get()));
}
