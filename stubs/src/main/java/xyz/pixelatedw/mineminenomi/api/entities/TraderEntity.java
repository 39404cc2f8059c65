// Stand-in for MineMineNoMi's TraderEntity: a mob that sells a list of offers for one currency.
package xyz.pixelatedw.mineminenomi.api.entities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;
import xyz.pixelatedw.mineminenomi.api.enums.Currency;

public abstract class TraderEntity extends MobEntity {

    private List<TradeEntry> tradingItems = new ArrayList<>();

    protected TraderEntity(EntityType<? extends TraderEntity> type, World world) {
        super(type, world);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_();
    }

    public List<TradeEntry> getTradingItems() {
        return this.tradingItems;
    }

    // Copies the list first, so passing the trader's own list back keeps its entries.
    public void setTradingItems(List<TradeEntry> tradingItems) {
        this.tradingItems = new ArrayList<>(tradingItems);
    }

    public abstract Currency getCurrency();
}
