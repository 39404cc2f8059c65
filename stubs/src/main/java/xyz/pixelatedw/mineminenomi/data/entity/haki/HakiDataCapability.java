// Stand-in for MineMineNoMi's HakiDataCapability: gives each entity its Haki data, kept by entity UUID so a client copy reads its server entity's data.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.MinecraftForge;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.api.events.stats.HakiExpEvent;

public class HakiDataCapability {

    /**
     * This Haki data lives only in this static map for as long as the game runs and is never
     * written to disk. This differs from MineMineNoMi, which saves a player's Haki with the
     * player's data.
     */
    private static final Map<UUID, HakiData> DATA = new HashMap<>();

    public static IHakiData get(LivingEntity entity) {
        HakiData data = DATA.computeIfAbsent(entity.func_110124_au(), id -> new HakiData());
        if (data.owner == null || !entity.field_70170_p.field_72995_K) {
            data.owner = entity;
        }
        return data;
    }

    private static class HakiData implements IHakiData {

        private LivingEntity owner;
        private float hakiExp;
        private int overuse;
        private int maxOveruse = 300;

        @Override
        public float getHakiExp() {
            return this.hakiExp;
        }

        @Override
        public void alterHakiExp(float amount, StatChangeSource source) {
            if (this.owner instanceof PlayerEntity) {
                HakiExpEvent.Pre event = new HakiExpEvent.Pre((PlayerEntity) this.owner, amount, source);
                if (MinecraftForge.EVENT_BUS.post(event)) return;
                amount = event.getHakiExp();
            }
            this.hakiExp = Math.max(0, this.hakiExp + amount);
        }

        @Override
        public int getHakiOveruse() {
            return this.overuse;
        }

        @Override
        public void alterHakiOveruse(int amount) {
            this.overuse = Math.max(0, this.overuse + amount);
        }

        @Override
        public int getMaxOveruse() {
            return this.maxOveruse;
        }

        @Override
        public void setMaxOveruse(int maxOveruse) {
            this.maxOveruse = maxOveruse;
        }
    }
}
