// Stand-in for Minecraft's RandomValueRange: a min..max range.
package net.minecraft.loot;

/**
 * Keeps only the bounds; Minecraft's range also draws random values from them.
 */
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

    @Override
    public String toString() {
        return "RandomValueRange[" + min + ".." + max + "]";
    }
}
