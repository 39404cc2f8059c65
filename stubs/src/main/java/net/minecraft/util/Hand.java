// Stand-in for Minecraft's Hand: main hand or off hand.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
