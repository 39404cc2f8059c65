// Stand-in for Minecraft's MatrixStack: a stack of transform entries whose push/pop must stay balanced.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

/**
 * Translate, rotate and scale leave every matrix unchanged, unlike Minecraft's, which multiplies
 * the top entry.
 */
public class MatrixStack {

    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.addLast(new Entry());
    }

    /** Push: a new entry on top. */
    public void func_227860_a_() {
        stack.addLast(new Entry());
    }

    /** Pop: the root entry can never be popped. */
    public void func_227865_b_() {
        if (stack.size() <= 1) {
            throw new IllegalStateException("MatrixStack popped more often than pushed");
        }
        stack.removeLast();
    }

    /** Translate (accepted, no maths here). */
    public void func_227861_a_(double x, double y, double z) {
    }

    /** Rotate (accepted). */
    public void func_227863_a_(Quaternion rotation) {
    }

    /** Scale (accepted). */
    public void func_227862_a_(float x, float y, float z) {
    }

    /** The top entry. */
    public Entry func_227866_c_() {
        return stack.getLast();
    }

    /** Host: entries pushed and not yet popped (0 when balanced). */
    public int depth() {
        return stack.size() - 1;
    }

    public static final class Entry {
        private final Matrix4f matrix = new Matrix4f();

        /** The entry's position matrix. */
        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
