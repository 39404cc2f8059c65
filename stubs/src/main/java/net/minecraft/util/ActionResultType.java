// Stand-in for Minecraft's ActionResultType: the outcome of a use action.
package net.minecraft.util;

/**
 * This stub has only two outcomes, unlike vanilla, which also has CONSUME and FAIL.
 */
public enum ActionResultType {
    SUCCESS,
    PASS
}
