// Stand-in for LWJGL's GL11 (lwjgl-opengl is not used here): the primitive mode constants the mod passes.
package org.lwjgl.opengl;

public final class GL11 {

    public static final int GL_LINES = 0x0001;
    public static final int GL_QUADS = 0x0007;

    private GL11() {
    }
}
