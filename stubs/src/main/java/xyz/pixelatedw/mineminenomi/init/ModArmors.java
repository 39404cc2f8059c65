// Stand-in for MineMineNoMi's ModArmors: MineMineNoMi's capes, present from the start.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;

public class ModArmors {

    public static final RegistryObject<Item> MARINE_CAPTAIN_CAPE = ModItems.register("marine_captain_cape", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> PIRATE_CAPTAIN_CAPE = ModItems.register("pirate_captain_cape", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> FLUFFY_CAPE = ModItems.register("fluffy_cape", new Item(new Item.Properties().func_200917_a(1)));
}
