// Stand-in for MineMineNoMi's StatChangeSource: why a stat changed.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum StatChangeSource {
    NATURAL
}
