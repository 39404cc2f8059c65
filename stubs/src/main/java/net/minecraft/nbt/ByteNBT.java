// Stand-in for Minecraft's ByteNBT: a byte tag.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private final byte value;

    public ByteNBT(byte value) {
        this.value = value;
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public ByteNBT func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
