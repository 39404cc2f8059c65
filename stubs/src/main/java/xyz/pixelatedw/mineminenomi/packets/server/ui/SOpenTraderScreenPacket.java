// Stand-in for MineMineNoMi's SOpenTraderScreenPacket: tells the client to open a trader's screen (no screen here).
package xyz.pixelatedw.mineminenomi.packets.server.ui;

public class SOpenTraderScreenPacket {

    private final int traderId;

    public SOpenTraderScreenPacket(int traderId) {
        this.traderId = traderId;
    }

    public int getTraderId() {
        return this.traderId;
    }
}
