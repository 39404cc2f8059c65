// Stand-in for Minecraft's BufferBuilder: takes vertices between begin and draw and only counts them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.math.vector.Matrix4f;

public class BufferBuilder implements IVertexBuilder {

    private boolean building;
    private int vertices;

    /** Begin: a batch of vertices in a GL primitive mode and vertex format. */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (building) {
            throw new IllegalStateException("Already building!");
        }
        building = true;
        vertices = 0;
    }

    @Override
    public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        // Matrix and coordinates are ignored; Minecraft transforms and stores them.
        return this;
    }

    @Override
    public IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
        return this;
    }

    @Override
    public void func_181675_d() {
        vertices++;
    }

    /** Host: ends the batch begun by func_181668_a and gives its vertex count. */
    int finish() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
        building = false;
        return vertices;
    }
}
