// Stand-in for Minecraft's RandomValueRange: a min..max range rolled as a whole number (both ends inclusive).
package net.minecraft.loot;

import java.util.Random;

public class RandomValueRange {
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static RandomValueRange func_215837_a(float min, float max) {
        return new RandomValueRange(min, max);
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    /** A whole number from floor(min) to floor(max), inclusive. */
    public int func_186511_a(Random random) {
        int lo = (int) Math.floor(min);
        int hi = (int) Math.floor(max);
        return hi <= lo ? lo : lo + random.nextInt(hi - lo + 1);
    }

    @Override
    public String toString() {
        return "RandomValueRange[" + min + ".." + max + "]";
    }
}
