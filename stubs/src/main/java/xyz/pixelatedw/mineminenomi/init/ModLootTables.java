// Stand-in for MineMineNoMi's ModLootTables: names of MineMineNoMi's loot tables.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;

public class ModLootTables {

    public static final ResourceLocation PIRATE_TRADER = new ResourceLocation("mineminenomi", "entities/trader/pirate_trader");
}
