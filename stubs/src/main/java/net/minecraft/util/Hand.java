// Stand-in for Minecraft's Hand: the main hand.
package net.minecraft.util;

public enum Hand {
    /**
     * This stub has only the main hand, unlike vanilla, which also has OFF_HAND.
     */
    MAIN_HAND
}
