// Stand-in for MineMineNoMi's IEntityStats: an entity's race, faction, Doriki, Belly, Extol and cola.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public interface IEntityStats {

    String getRace();

    // Host: e.g. "human", "fishman", "cyborg", "mink".
    void setRace(String race);

    boolean isCyborg();

    boolean isMink();

    String getFaction();

    double getDoriki();

    // Posts DorikiEvent.Pre (players) and applies the amount its handlers leave.
    void alterDoriki(double amount, StatChangeSource source);

    long getBelly();

    // Host: sets Belly without any event.
    void setBelly(long belly);

    // Posts CurrencyEvent.Pre with BELLY (players) and applies the amount its handlers leave.
    void alterBelly(long amount, StatChangeSource source);

    long getExtol();

    // Posts CurrencyEvent.Pre with EXTOL (players) and applies the amount its handlers leave.
    void alterExtol(long amount, StatChangeSource source);

    int getCola();

    void setCola(int cola);

    int getMaxCola();
}
