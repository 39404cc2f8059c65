// Stand-in for Minecraft's Quaternion: a rotation about an axis (accepted; nothing here reads its parts).
package net.minecraft.util.math.vector;

public class Quaternion {
    /**
     * Ignores its arguments, unlike Minecraft.
     */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
    }
}
