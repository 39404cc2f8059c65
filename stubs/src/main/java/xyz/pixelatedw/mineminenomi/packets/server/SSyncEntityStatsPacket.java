// Stand-in for MineMineNoMi's SSyncEntityStatsPacket: server-to-client copy of an entity's stats (the client reads the same stats here, so it carries nothing).
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SSyncEntityStatsPacket {

    public SSyncEntityStatsPacket(int entityId, IEntityStats stats) {
    }
}
