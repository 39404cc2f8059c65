// Stand-in for Minecraft's Biome: reads the temperature the host set on its world.
package net.minecraft.world.biome;

import java.util.function.Supplier;

import net.minecraft.util.math.BlockPos;

public class Biome {
    private final Supplier<Float> temperature;

    public Biome(Supplier<Float> temperature) {
        this.temperature = temperature;
    }

    /** Temperature at a position. */
    public float func_225486_c(BlockPos pos) {
        // Ignores pos, unlike Minecraft, where temperature falls with height.
        return temperature.get();
    }

    /** Base temperature. */
    public float func_242445_k() {
        return temperature.get();
    }
}
