// Stand-in for Minecraft's IntNBT: a int tag.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    private final int value;

    public IntNBT(int value) {
        this.value = value;
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public IntNBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + "";
    }
}
