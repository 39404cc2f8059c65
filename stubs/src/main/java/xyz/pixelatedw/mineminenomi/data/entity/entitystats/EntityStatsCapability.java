// Stand-in for MineMineNoMi's EntityStatsCapability: gives each entity its stats, kept by entity UUID so a client copy reads its server entity's stats.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.MinecraftForge;

import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;
import xyz.pixelatedw.mineminenomi.api.events.stats.CurrencyEvent;
import xyz.pixelatedw.mineminenomi.api.events.stats.DorikiEvent;

public class EntityStatsCapability {

    /**
     * These stats live only in this static map for as long as the game runs and are never written
     * to disk. This differs from MineMineNoMi, which saves a player's stats with the player's
     * data.
     */
    private static final Map<UUID, EntityStats> STATS = new HashMap<>();

    public static IEntityStats get(LivingEntity entity) {
        EntityStats stats = STATS.computeIfAbsent(entity.func_110124_au(), id -> new EntityStats());
        // Events are posted for the server-side entity when there is one.
        if (stats.owner == null || !entity.field_70170_p.field_72995_K) {
            stats.owner = entity;
        }
        return stats;
    }

    private static class EntityStats implements IEntityStats {

        private LivingEntity owner;
        private String race = "";
        private String faction = "";
        private double doriki;
        private long belly;
        private long extol;
        private int cola;
        private int maxCola = 100;

        private PlayerEntity player() {
            return this.owner instanceof PlayerEntity ? (PlayerEntity) this.owner : null;
        }

        @Override
        public String getRace() {
            return this.race;
        }

        @Override
        public void setRace(String race) {
            this.race = race;
        }

        @Override
        public boolean isCyborg() {
            return "cyborg".equals(this.race);
        }

        @Override
        public boolean isMink() {
            return "mink".equals(this.race);
        }

        @Override
        public String getFaction() {
            return this.faction;
        }

        @Override
        public double getDoriki() {
            return this.doriki;
        }

        @Override
        public void alterDoriki(double amount, StatChangeSource source) {
            PlayerEntity player = this.player();
            if (player != null) {
                DorikiEvent.Pre event = new DorikiEvent.Pre(player, amount, source);
                if (MinecraftForge.EVENT_BUS.post(event)) return;
                amount = event.getDoriki();
            }
            this.doriki = Math.max(0, this.doriki + amount);
        }

        @Override
        public long getBelly() {
            return this.belly;
        }

        @Override
        public void setBelly(long belly) {
            this.belly = belly;
        }

        @Override
        public void alterBelly(long amount, StatChangeSource source) {
            this.belly = Math.max(0, this.belly + this.currencyChange(Currency.BELLY, amount, source));
        }

        @Override
        public long getExtol() {
            return this.extol;
        }

        @Override
        public void alterExtol(long amount, StatChangeSource source) {
            this.extol = Math.max(0, this.extol + this.currencyChange(Currency.EXTOL, amount, source));
        }

        // The amount left by the CurrencyEvent.Pre handlers; 0 when one cancelled it.
        private long currencyChange(Currency currency, long amount, StatChangeSource source) {
            PlayerEntity player = this.player();
            if (player == null) return amount;
            CurrencyEvent.Pre event = new CurrencyEvent.Pre(player, currency, amount, source);
            if (MinecraftForge.EVENT_BUS.post(event)) return 0;
            return event.getAmount();
        }

        @Override
        public int getCola() {
            return this.cola;
        }

        @Override
        public void setCola(int cola) {
            this.cola = cola;
        }

        @Override
        public int getMaxCola() {
            return this.maxCola;
        }
    }
}
