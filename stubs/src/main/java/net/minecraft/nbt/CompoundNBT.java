// Stand-in for Minecraft's CompoundNBT: a map of named tags; missing keys read as 0 / false / "" / empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    /**
     * Keys keep insertion order here, so keySet and toString follow the order of puts; Minecraft's
     * CompoundNBT uses a hash map, whose order does not follow insertion.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public INBT func_218657_a(String key, INBT value) {
        if (value == null) throw new NullPointerException("value for " + key);
        return tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, new IntNBT(value));
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, new LongNBT(value));
    }

    public void func_74776_a(String key, float value) {
        tags.put(key, new FloatNBT(value));
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, new ByteNBT((byte) (value ? 1 : 0)));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, StringNBT.func_229705_a_(value));
    }

    /** The tag under key, or null. */
    public INBT get(String key) {
        return tags.get(key);
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    private Number number(String key) {
        INBT tag = tags.get(key);
        return tag instanceof NumberNBT ? ((NumberNBT) tag).getAsNumber() : null;
    }

    public int func_74762_e(String key) {
        Number n = number(key);
        return n == null ? 0 : n.intValue();
    }

    public long func_74763_f(String key) {
        Number n = number(key);
        return n == null ? 0L : n.longValue();
    }

    public float func_74760_g(String key) {
        Number n = number(key);
        return n == null ? 0.0F : n.floatValue();
    }

    public boolean func_74767_n(String key) {
        Number n = number(key);
        return n != null && n.byteValue() != 0;
    }

    public String func_74779_i(String key) {
        INBT tag = tags.get(key);
        return tag instanceof StringNBT ? tag.func_150285_a_() : "";
    }

    /** The compound under key; a new detached empty compound when missing. */
    public CompoundNBT func_74775_l(String key) {
        INBT tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /** The list under key if its elements have the given type (or it is empty); else a new detached empty list. */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        if (tag instanceof ListNBT) {
            ListNBT list = (ListNBT) tag;
            if (list.isEmpty() || list.getElementType() == type) return list;
        }
        return new ListNBT();
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public Set<String> keySet() {
        return tags.keySet();
    }

    public int size() {
        return tags.size();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public String func_150285_a_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            // Keys are written as they are, never quoted or escaped; Minecraft quotes a key that
            // holds characters outside letters, digits and a few signs.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
