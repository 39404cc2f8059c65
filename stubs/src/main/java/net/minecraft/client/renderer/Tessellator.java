// Stand-in for Minecraft's Tessellator: the shared BufferBuilder; drawing only counts the vertices.
package net.minecraft.client.renderer;

public class Tessellator {

    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();

    /** Host: vertices drawn so far through this tessellator. */
    public long drawnVertices;

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** Draw: ends the buffer's batch. */
    public void func_78381_a() {
        drawnVertices += buffer.finish();
    }
}
