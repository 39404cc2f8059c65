// Stand-in for Minecraft's Matrix4f: a 4x4 float matrix (accepted; nothing here reads its entries).
package net.minecraft.util.math.vector;

public final class Matrix4f {
}
