/*
 * Opens a device camera on demand, applies configuration through a CameraConfigManager, binds the
 * preview to a surface and requests single preview frames for a handler. openDriver has to run
 * first: requestPreviewFrame does nothing until a camera is open and previewing is true. Both
 * synchronized methods share the camera field under the instance lock. Frames are wrapped whole as
 * luminance sources, with no cropping.
 */
package ixrarex.payment;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {

    public static final String TAG;

    static {
        TAG = "rg";
    }

    public final Context context;
    public final CameraConfigManager configManager;
    public final CameraPreviewCallback previewCallback;

    public CameraInfo camera;
    public boolean previewing;
    public PreviewController autoFocusManager;
    public CameraConfigManager cameraConfig;

    public CameraManager(Context context) {
        this.context = context;
        this.configManager = new CameraConfigManager(context);
        this.previewCallback = new CameraPreviewCallback(configManager);
    }

    public synchronized void requestPreviewFrame(Handler handler, int handlerMessage) {
        CameraInfo theCamera = camera;
        if (theCamera != null && previewing) {
            previewCallback.previewHandler = handler;
            previewCallback.previewMessage = handlerMessage;
            // A one-shot callback delivers at most one frame per call, so each further frame needs
            // another call; the handler and message live on the shared callback, so a new call
            // replaces the target of one not yet delivered.
            theCamera.camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Opens the camera driver if needed and initializes the hardware parameters.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        CameraInfo theCamera = camera;
        if (theCamera == null) {
            // Open camera
            theCamera = CameraOpener.open(-1);
            // A null from the opener becomes an IOException and the field stays null, so the next
            // call tries to open the camera again.
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }

        configManager.initFromCameraParameters(theCamera.camera);

        Camera.Parameters parameters = theCamera.camera.getParameters();
        // The current parameters are flattened before configuring so they can be restored if the
        // device rejects the desired ones; when parameters are null there is nothing to restore.
        String parametersStr = (parameters == null ? null : parameters.flatten());
        try {
            configManager.setDesiredCameraParameters(theCamera.camera, false);
        } catch (RuntimeException re) {
            // Fall back to the parameters saved before configuring
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");

            Log.i(TAG, "Resetting to saved camera params: " + parametersStr);
            if (parametersStr != null) {
                parameters = theCamera.camera.getParameters();
                parameters.unflatten(parametersStr);
                try {
                    theCamera.camera.setParameters(parameters);
                    // After restoring, configuration is retried with the second argument true; a
                    // second failure is only logged, and the preview display is still attached
                    // below.
                    configManager.setDesiredCameraParameters(theCamera.camera, true);
                } catch (RuntimeException re2) {
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
        theCamera.camera.setPreviewDisplay(holder);
    }

    /**
     * This manager keeps no framing rectangle, so the whole frame of width x height is decoded.
     */
    public CroppedLumaSource buildLuminanceSource(byte[] data, int width, int height) {
        return new CroppedLumaSource(data, width, height, 0, 0, width, height, false);
    }
}
