// Stand-in for MineMineNoMi's SUpdateColaAmountPacket: server-to-client update of an entity's cola amount.
package xyz.pixelatedw.mineminenomi.packets.server.entities;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class SUpdateColaAmountPacket {

    private final int cola;

    public SUpdateColaAmountPacket(LivingEntity entity) {
        this.cola = EntityStatsCapability.get(entity).getCola();
    }

    public int getCola() {
        return this.cola;
    }
}
