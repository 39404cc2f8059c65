// Stand-in for Minecraft's Matrix4f: a 4x4 float matrix (identity unless set).
package net.minecraft.util.math.vector;

public final class Matrix4f {
    private final float[] m = new float[16];

    public Matrix4f() {
        func_226591_a_();
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public void func_226591_a_() {
        for (int i = 0; i < 16; i++) m[i] = (i % 5 == 0) ? 1.0F : 0.0F;
    }
}
