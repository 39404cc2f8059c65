// Stand-in for MineMineNoMi's Currency: the two moneys a player holds, Belly and Extol.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum Currency {
    BELLY,
    EXTOL
}
