// Stand-in for MineMineNoMi's SUpdateTraderOffersPacket: server-to-client list of a trader's offers.
package xyz.pixelatedw.mineminenomi.packets.server.trade;

import java.util.ArrayList;
import java.util.List;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;

public class SUpdateTraderOffersPacket {

    private final int traderId;
    private final List<TradeEntry> offers;

    public SUpdateTraderOffersPacket(int traderId, List<TradeEntry> offers) {
        this.traderId = traderId;
        this.offers = new ArrayList<>(offers);
    }

    public int getTraderId() {
        return this.traderId;
    }

    public List<TradeEntry> getOffers() {
        return this.offers;
    }
}
