// Stand-in for MineMineNoMi's CurrencyEvent: posted before a player's Belly or Extol changes; handlers may change the amount.
package xyz.pixelatedw.mineminenomi.api.events.stats;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public class CurrencyEvent extends PlayerEvent {

    private final Currency currency;
    private final StatChangeSource source;
    private long amount;

    public CurrencyEvent(PlayerEntity player, Currency currency, long amount, StatChangeSource source) {
        super(player);
        this.currency = currency;
        this.amount = amount;
        this.source = source;
    }

    public Currency getCurrency() {
        return this.currency;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public StatChangeSource getSource() {
        return this.source;
    }

    @Cancelable
    public static class Pre extends CurrencyEvent {
        public Pre(PlayerEntity player, Currency currency, long amount, StatChangeSource source) {
            super(player, currency, amount, source);
        }
    }
}
