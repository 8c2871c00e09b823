/*
 * Passes a camera preview frame to a waiting Handler as a message that carries the width and
 * height from the shared CameraConfigManager and the raw frame bytes.
 */
package ixrarex.payment;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public static final String TAG = CameraPreviewCallback.class.getSimpleName();

    public int previewMessage;

    public final CameraConfigManager host;

    public Handler previewHandler;

    public CameraPreviewCallback(CameraConfigManager host) {
        this.host = host;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = host.cameraResolution;
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Delivery is one-shot: the handler must be set again for the next frame, otherwise
            // later frames are only logged.
            previewHandler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
