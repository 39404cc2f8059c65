// Stand-in for MineMineNoMi's AkumaNoMiItem: a devil fruit item with its rarity tier (1 to 3).
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.item.Item;

public class AkumaNoMiItem extends Item {

    private final int tier;

    public AkumaNoMiItem(int tier) {
        super(new Item.Properties().func_200917_a(1));
        this.tier = tier;
    }

    public int getTier() {
        return this.tier;
    }
}
