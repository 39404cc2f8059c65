// Stand-in for MineMineNoMi's SSyncEntityStatsPacket: server-to-client copy of an entity's stats (the client reads the same stats here, so it only carries them).
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SSyncEntityStatsPacket {

    private final int entityId;
    private final IEntityStats stats;

    public SSyncEntityStatsPacket(int entityId, IEntityStats stats) {
        this.entityId = entityId;
        this.stats = stats;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public IEntityStats getStats() {
        return this.stats;
    }
}
