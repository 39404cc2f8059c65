// Stand-in for Minecraft's IVertexBuilder: the chained vertex calls (position, colour, end vertex).
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {

    /** Starts a vertex at a position transformed by the matrix. */
    IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z);

    /** Colour of the current vertex. */
    IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha);

    /** Ends the current vertex. */
    void func_181675_d();
}
