// Stand-in for MineMineNoMi's IHakiData: an entity's Haki exp and Haki overuse with its maximum.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public interface IHakiData {

    float getHakiExp();

    // Posts HakiExpEvent.Pre (players) and applies the amount its handlers leave.
    void alterHakiExp(float amount, StatChangeSource source);

    int getHakiOveruse();

    void alterHakiOveruse(int amount);

    int getMaxOveruse();

    // Host: sets the overuse limit.
    void setMaxOveruse(int maxOveruse);
}
