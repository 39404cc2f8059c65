// Stand-in for Minecraft's NumberNBT: a numeric tag readable as any number type.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract Number getAsNumber();

    @Override
    public String func_150285_a_() {
        return String.valueOf(getAsNumber());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumberNBT) o).getAsNumber().equals(getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }

    @Override
    public String toString() {
        return func_150285_a_();
    }
}
