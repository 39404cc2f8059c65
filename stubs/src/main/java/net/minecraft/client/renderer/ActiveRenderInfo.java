// Stand-in for Minecraft's ActiveRenderInfo: the camera, with its position and orientation.
package net.minecraft.client.renderer;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class ActiveRenderInfo {

    private Vector3d position = new Vector3d(0.0D, 0.0D, 0.0D);
    // No rotation: a turn of 0 degrees about Y.
    private Quaternion rotation = Vector3f.field_229181_d_.func_229187_a_(0.0F);

    /** The camera position. */
    public Vector3d func_216785_c() {
        return position;
    }

    /** Host: moves the camera. */
    public void setPosition(Vector3d position) {
        this.position = position;
    }

    /** Host: the camera orientation. */
    public Quaternion getRotation() {
        // Always no turn; Minecraft's follows the view's yaw and pitch.
        return rotation;
    }
}
