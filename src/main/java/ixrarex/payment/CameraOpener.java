package ixrarex.payment;

import android.hardware.Camera;
import android.util.Log;

/**
 * Opens a camera for scanning.
 */
public final class CameraOpener {
    public static final String TAG = "CameraOpener";

    private CameraOpener() {
    }

    /**
     * Opens the camera with the given id, or with -1 the first back-facing one (the first camera
     * when none faces back). Returns null when there is no camera or the id is out of range.
     */
    public static CameraInfo open(int cameraId) {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w(TAG, "No cameras!");
            return null;
        }
        if (cameraId >= numCameras) {
            Log.w(TAG, "Requested camera does not exist: " + cameraId);
            return null;
        }
        if (cameraId < 0) {
            cameraId = 0;
            while (cameraId < numCameras) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                cameraId++;
            }
            if (cameraId == numCameras) {
                Log.i(TAG, "No camera facing back; returning camera #0");
                cameraId = 0;
            }
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Camera camera = Camera.open(cameraId);
        if (camera == null) {
            return null;
        }
        CameraFacing facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraFacing.FRONT : CameraFacing.BACK;
        return new CameraInfo(cameraId, camera, facing, info.orientation);
    }
}
