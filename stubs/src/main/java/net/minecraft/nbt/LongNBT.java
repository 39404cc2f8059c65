// Stand-in for Minecraft's LongNBT: a long tag.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    private final long value;

    public LongNBT(long value) {
        this.value = value;
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public LongNBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
