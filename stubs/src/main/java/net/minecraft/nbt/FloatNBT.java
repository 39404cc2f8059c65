// Stand-in for Minecraft's FloatNBT: a float tag.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    private final float value;

    public FloatNBT(float value) {
        this.value = value;
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public FloatNBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + "f";
    }
}
