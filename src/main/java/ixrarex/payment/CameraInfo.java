/*
 * Immutable record that pairs an android.hardware.Camera with its numeric id, its facing and its
 * orientation, and can print them as a short summary.
 */
package ixrarex.payment;

import android.hardware.Camera;

public final class CameraInfo {

    public final int cameraId;
    public final Camera camera;
    public final CameraFacing facing;
    public final int orientation;

    public CameraInfo(int cameraId, Camera camera, CameraFacing facing, int orientation) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return "Camera #" + cameraId + " : " + facing + ',' + orientation;
    }
}
