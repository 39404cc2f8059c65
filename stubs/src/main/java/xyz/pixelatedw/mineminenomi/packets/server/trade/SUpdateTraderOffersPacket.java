// Stand-in for MineMineNoMi's SUpdateTraderOffersPacket: server-to-client list of a trader's offers (accepted; the trader screen is not here).
package xyz.pixelatedw.mineminenomi.packets.server.trade;

import java.util.List;

import xyz.pixelatedw.mineminenomi.api.TradeEntry;

public class SUpdateTraderOffersPacket {

    private final int traderId;

    public SUpdateTraderOffersPacket(int traderId, List<TradeEntry> offers) {
        this.traderId = traderId;
    }

    public int getTraderId() {
        return this.traderId;
    }
}
