// Stand-in for Minecraft's NonNullList: a list refusing nulls, growable or fixed-size with a fill value.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E fill;

    protected NonNullList(List<E> delegate, E fill) {
        this.delegate = delegate;
        this.fill = fill;
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<E>(), null);
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        if (fill == null) throw new NullPointerException("fill");
        List<E> list = new ArrayList<>(Collections.nCopies(size, fill));
        return new NonNullList<>(list, fill);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        if (element == null) throw new NullPointerException("element");
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        if (element == null) throw new NullPointerException("element");
        if (fill != null) throw new UnsupportedOperationException("fixed size");
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) {
        if (fill != null) throw new UnsupportedOperationException("fixed size");
        return delegate.remove(index);
    }

    @Override
    public void clear() {
        if (fill == null) {
            delegate.clear();
        } else {
            for (int i = 0; i < delegate.size(); i++) delegate.set(i, fill);
        }
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
