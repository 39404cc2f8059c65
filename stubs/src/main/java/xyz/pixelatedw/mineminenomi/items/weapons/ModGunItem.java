// Stand-in for MineMineNoMi's ModGunItem: a gun that fires the ammo its bulletCheck accepts.
package xyz.pixelatedw.mineminenomi.items.weapons;

import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ModGunItem extends Item {

    public final Predicate<ItemStack> bulletCheck;

    public ModGunItem(Predicate<ItemStack> bulletCheck) {
        super(new Item.Properties().func_200917_a(1));
        this.bulletCheck = bulletCheck;
    }

    // Held to aim until the player lets go (the use then stops, it never finishes by itself).
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }
}
