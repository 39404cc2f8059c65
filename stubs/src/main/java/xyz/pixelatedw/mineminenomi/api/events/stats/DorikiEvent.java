// Stand-in for MineMineNoMi's DorikiEvent: posted before a player's Doriki changes; handlers may change the amount.
package xyz.pixelatedw.mineminenomi.api.events.stats;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public class DorikiEvent extends PlayerEvent {

    private final StatChangeSource source;
    private double doriki;

    public DorikiEvent(PlayerEntity player, double doriki, StatChangeSource source) {
        super(player);
        this.doriki = doriki;
        this.source = source;
    }

    public double getDoriki() {
        return this.doriki;
    }

    public void setDoriki(double doriki) {
        this.doriki = doriki;
    }

    public StatChangeSource getSource() {
        return this.source;
    }

    @Cancelable
    public static class Pre extends DorikiEvent {
        public Pre(PlayerEntity player, double doriki, StatChangeSource source) {
            super(player, doriki, source);
        }
    }
}
