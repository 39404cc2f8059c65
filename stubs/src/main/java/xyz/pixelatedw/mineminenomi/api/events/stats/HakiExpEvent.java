// Stand-in for MineMineNoMi's HakiExpEvent: posted before a player's Haki exp changes; handlers may change the amount.
package xyz.pixelatedw.mineminenomi.api.events.stats;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public class HakiExpEvent extends PlayerEvent {

    private final StatChangeSource source;
    private float hakiExp;

    public HakiExpEvent(PlayerEntity player, float hakiExp, StatChangeSource source) {
        super(player);
        this.hakiExp = hakiExp;
        this.source = source;
    }

    public float getHakiExp() {
        return this.hakiExp;
    }

    public void setHakiExp(float hakiExp) {
        this.hakiExp = hakiExp;
    }

    public StatChangeSource getSource() {
        return this.source;
    }

    @Cancelable
    public static class Pre extends HakiExpEvent {
        public Pre(PlayerEntity player, float hakiExp, StatChangeSource source) {
            super(player, hakiExp, source);
        }
    }
}
