// Stand-in for MineMineNoMi's SSyncEntityStatsPacket: server-to-client copy of an entity's stats (the client reads the same stats here, so it carries only the entity id).
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SSyncEntityStatsPacket {

    private final int entityId;

    public SSyncEntityStatsPacket(int entityId, IEntityStats stats) {
        this.entityId = entityId;
    }

    public int getEntityId() {
        return this.entityId;
    }
}
