package ixrarex.payment;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * Chooses the camera's preview size for the screen and applies the focus, orientation and
 * torch settings the scanner needs.
 */
public final class CameraConfigManager {
    public static final String TAG = "CameraConfigManager";

    public final Context context;
    /** 0 for portrait, where the preview is turned by 90 degrees; anything else for landscape. */
    public final int direction;
    public final boolean autoFocus;
    /** When set, only the preview size and orientation are applied, not the focus mode. */
    public final boolean cancelPreferences;
    public Point screenResolution;
    public Point cameraResolution;

    public CameraConfigManager(Context context) {
        this(context, 0, true, false);
    }

    public CameraConfigManager(Context context, int direction, boolean autoFocus, boolean cancelPreferences) {
        this.context = context;
        this.direction = direction;
        this.autoFocus = autoFocus;
        this.cancelPreferences = cancelPreferences;
    }

    /**
     * Reads the screen size and picks the best preview size the camera offers for it.
     */
    public void initFromCameraParameters(Camera camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenResolution = size;
        Log.i(TAG, "Screen resolution: " + screenResolution);
        cameraResolution = UiUtils.findBestPreviewSize(camera.getParameters(), screenResolution);
        Log.i(TAG, "Camera resolution: " + cameraResolution);
    }

    /**
     * Applies the chosen preview size and orientation; outside safe mode also the focus mode.
     * The preview size the camera really took is read back into cameraResolution.
     */
    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            Log.w(TAG, "Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        if (safeMode) {
            Log.w(TAG, "In camera config safe mode -- most settings will not be honored");
        }
        if (!safeMode && !cancelPreferences) {
            String focusMode = autoFocus
                    ? UiUtils.findFirstContained(parameters.getSupportedFocusModes(),
                            Camera.Parameters.FOCUS_MODE_AUTO)
                    : UiUtils.findFirstContained(parameters.getSupportedFocusModes(),
                            Camera.Parameters.FOCUS_MODE_FIXED, Camera.Parameters.FOCUS_MODE_INFINITY);
            if (focusMode != null) {
                parameters.setFocusMode(focusMode);
            }
        }
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(direction == 0 ? 90 : 0);

        Camera.Parameters afterParameters = camera.getParameters();
        Camera.Size afterSize = afterParameters == null ? null : afterParameters.getPreviewSize();
        if (afterSize != null && (cameraResolution.x != afterSize.width || cameraResolution.y != afterSize.height)) {
            Log.w(TAG, "Camera said it supported preview size " + cameraResolution.x + 'x' + cameraResolution.y
                    + ", but after setting it, preview size is " + afterSize.width + 'x' + afterSize.height);
            cameraResolution = new Point(afterSize.width, afterSize.height);
        }
    }

    public void setTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parameters = camera.getParameters();
        String flashMode = newSetting
                ? UiUtils.findFirstContained(parameters.getSupportedFlashModes(),
                        Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON)
                : UiUtils.findFirstContained(parameters.getSupportedFlashModes(),
                        Camera.Parameters.FLASH_MODE_OFF);
        if (flashMode != null) {
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }
}
