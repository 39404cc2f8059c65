// Stand-in for Minecraft's ListNBT: a list tag whose elements all have one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();
    private byte elementType = 0;

    /** Type id of the elements (0 while empty). */
    public byte getElementType() {
        return elementType;
    }

    @Override
    public INBT get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public INBT set(int index, INBT element) {
        checkType(element);
        return list.set(index, element);
    }

    @Override
    public void add(int index, INBT element) {
        checkType(element);
        list.add(index, element);
        elementType = element.func_74732_a();
    }

    @Override
    public INBT remove(int index) {
        INBT removed = list.remove(index);
        if (list.isEmpty()) elementType = 0;
        return removed;
    }

    private void checkType(INBT element) {
        if (element == null) throw new NullPointerException("element");
        if (!list.isEmpty() && element.func_74732_a() != elementType) {
            throw new UnsupportedOperationException("list holds type " + elementType + ", not " + element.func_74732_a());
        }
    }

    /** The compound at index, or an empty one when it is not a compound. */
    public CompoundNBT getCompound(int index) {
        INBT tag = index >= 0 && index < list.size() ? list.get(index) : null;
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /** The string at index, or "" when it is not a string. */
    public String getString(int index) {
        INBT tag = index >= 0 && index < list.size() ? list.get(index) : null;
        // A tag that is not a string gives "" here; Minecraft's ListNBT gives that tag's text form
        // instead.
        return tag instanceof StringNBT ? tag.func_150285_a_() : "";
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : list) copy.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public String func_150285_a_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListNBT && ((ListNBT) o).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(list.get(i));
        }
        return sb.append(']').toString();
    }
}
