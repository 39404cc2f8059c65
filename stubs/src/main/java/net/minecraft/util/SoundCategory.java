// Stand-in for Minecraft's SoundCategory: which volume slider a sound belongs to.
package net.minecraft.util;

public enum SoundCategory {
    /**
     * Only PLAYERS here; Minecraft has more.
     */
    PLAYERS
}
