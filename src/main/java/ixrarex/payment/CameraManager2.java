/*
 * Manages one android.hardware.Camera. openDriver opens and configures it, startPreview and
 * stopPreview control the preview and its PreviewController, and requestPreviewFrame sends one
 * frame at a time to a handler through the shared CameraPreviewCallback. The framing rect is
 * computed once in screen pixels and cached, then scaled into camera-preview pixels and cached as
 * well, and buildLuminanceSource crops frames to that scaled region. A manual framing size
 * requested before the camera parameters are read is kept and applied later by openDriver. Most
 * methods synchronize on the instance, so these fields are shared under one lock.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager2 {

    public static final String TAG = "wm0";

    /**
     * Cached framing rectangle in screen pixels. It stays null until it is first computed or set
     * manually.
     */
    public Rect framingRect;
    /**
     * framingRect scaled to camera resolution. setManualFramingRect sets it back to null so it is
     * recomputed from the new rect.
     */
    public Rect framingRectInPreview;
    /**
     * Becomes true once configManager has read the camera parameters. Before that,
     * setManualFramingRect stores the size instead of applying it.
     */
    public boolean initialized;
    public boolean previewing;
    public final Context context;
    public boolean useAutoFocus;
    /**
     * Any negative value makes openDriver pass -1 to CameraOpener.
     */
    public int requestedCameraId = -1;
    /**
     * Pending manual framing size. openDriver applies it only when both values are positive, then
     * resets both to 0.
     */
    public int requestedManualWidth, requestedManualHeight;
    public final CameraConfigManager configManager;
    public Camera camera;
    public final CameraPreviewCallback previewCallback;
    public PreviewController previewController;
    /**
     * A value of 0 picks the wide, lower-placed framing layout. Any other value picks a centred
     * box.
     */
    public int requestedOrientation;

    /**
     * Returns null without caching when there is no camera or no screen resolution yet, so a later
     * call tries again.
     */
    public synchronized Rect getFramingRect() {
        if (this.framingRect == null) {
            if (camera == null) {
                return null;
            }
            Point screenResolution = configManager.screenResolution;
            if (screenResolution == null) {
                return null;
            }
            Rect rect1;
            // Centred box. For a 1080x1920 screen: i = 675, j = 5*1920/8 = 1200 clamped to 675, k
            // = 202, l = 622, giving (202,622,877,1297).
            if (this.requestedOrientation != 0) {
                int i = findDesiredDimensionInRange(screenResolution.x, 240, 1200);
                int j = findDesiredDimensionInRange(screenResolution.y, 240, 675);
                int k = (screenResolution.x - i) / 2;
                int l = (screenResolution.y - j) / 2;
                rect1 = new Rect(k, l, k + i, l + j);
            } else {
                int i = findDesiredDimensionInRange(screenResolution.x, 240, 1200);
                int j = findDesiredDimensionInRange(screenResolution.y, 240, 675);
                int k = (screenResolution.x - i) / 5;
                int l = (2 * (screenResolution.y - j)) / 3;
                int i1 = (4 * j) / 7;
                rect1 = new Rect(k, l, screenResolution.x - k, l + i1);
            }
            this.framingRect = rect1;
            Log.d(TAG, "Calculated framing rect: " + this.framingRect);
        }
        return this.framingRect;
    }


    /**
     * Scales each edge by camera/screen resolution on its own axis. The multiply comes before the
     * integer divide, so precision is kept. For example, left 144 on a 1920-wide screen with a
     * 1280-wide preview becomes 144*1280/1920 = 96.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect framingRect = getFramingRect();
            if (framingRect == null) {
                return null;
            }
            // Works on a copy so the cached screen-space framingRect is not changed.
            Rect rect = new Rect(framingRect);
            Point cameraResolution = configManager.cameraResolution;
            Point screenResolution = configManager.screenResolution;
            if (cameraResolution == null || screenResolution == null) {
                return null;
            }
            rect.left = rect.left * cameraResolution.x / screenResolution.x;
            rect.right = rect.right * cameraResolution.x / screenResolution.x;
            rect.top = rect.top * cameraResolution.y / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.y / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    public CameraManager2(Context context, int direction, boolean autoFocus, boolean cancelPreferences) {
        this.context = context;
        this.requestedOrientation = direction;
        this.configManager = new CameraConfigManager(context, direction, autoFocus, cancelPreferences);
        this.previewCallback = new CameraPreviewCallback(configManager);
        this.useAutoFocus = autoFocus;
    }

    /**
     * Opens a camera only when none is held, and throws IOException if CameraOpener returns null.
     * It must run before startPreview and requestPreviewFrame, which do nothing without a camera.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera camera = this.camera;
        if (camera == null) {
            CameraInfo opened;
            if (requestedCameraId >= 0) {
                opened = CameraOpener.open(requestedCameraId);
            } else {
                opened = CameraOpener.open(-1);
            }
            if (opened == null) {
                throw new IOException();
            }
            camera = opened.camera;
            this.camera = camera;
        }
        camera.setPreviewDisplay(holder);
        // Camera parameters are read only once per manager, even if openDriver is called again
        // with a new holder.
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(camera);
            // A pending manual size can only be placed now that the screen resolution is known.
            if (requestedManualWidth > 0 && requestedManualHeight > 0) {
                setManualFramingRect(requestedManualWidth, requestedManualHeight);
                requestedManualWidth = 0;
                requestedManualHeight = 0;
            }
        }
        // Snapshot of the current parameters, used to roll back if the desired parameters are
        // rejected.
        Camera.Parameters parameters = camera.getParameters();
        String parametersFlat = parameters == null ? null : parameters.flatten();
        try {
            configManager.setDesiredCameraParameters(camera, false);
        } catch (RuntimeException re) {
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + parametersFlat);
            if (parametersFlat != null) {
                parameters = camera.getParameters();
                parameters.unflatten(parametersFlat);
                try {
                    camera.setParameters(parameters);
                    configManager.setDesiredCameraParameters(camera, true);
                } catch (RuntimeException re2) {
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
    }

    /**
     * Returns null until a preview rect exists. If the rect does not fit inside width by height,
     * the frame is taken as rotated and the two dimensions are swapped. For example, a 640x480
     * frame with top 400 and height 200 gives 600 > 480, so 480 and 640 are passed.
     */
    public CroppedLumaSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        if (rect.left + rect.width() <= width && rect.top + rect.height() <= height) {
            return new CroppedLumaSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        } else {
            return new CroppedLumaSource(data, height, width, rect.left, rect.top, rect.width(), rect.height(), false);
        }
    }

    /**
     * Does nothing without a camera or while already previewing. Each start builds a new
     * PreviewController with the current useAutoFocus.
     */
    public synchronized void startPreview() {
        Camera camera = this.camera;
        if (camera != null && !previewing) {
            camera.startPreview();
            this.previewing = true;
            previewController = new PreviewController(context, this.camera, useAutoFocus);
        }
    }

    /**
     * The one-shot callback delivers only the next frame, so this must be called again for every
     * frame. It is ignored unless the preview is running.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        Camera camera = this.camera;
        if (camera != null && previewing) {
            CameraPreviewCallback previewCallback = this.previewCallback;
            previewCallback.previewHandler = handler;
            previewCallback.previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized void setTorch(boolean newSetting) {
        Camera camera = this.camera;
        // the torch counts as on when the flash mode is "on" or "torch"
        boolean currentSetting = false;
        if (camera != null && camera.getParameters() != null) {
            String flashMode = camera.getParameters().getFlashMode();
            if (flashMode != null && ("on".equals(flashMode) || "torch".equals(flashMode))) {
                currentSetting = true;
            }
        }
        // It acts only when the setting differs from the current one, and pauses the preview
        // controller while the flash mode changes.
        if (newSetting != currentSetting) {
            if (this.camera != null) {
                if (previewController != null) {
                    previewController.stop();
                }
                configManager.setTorch(this.camera, newSetting);
                if (previewController != null) {
                    previewController.start();
                }
            }
        }
    }

    /**
     * The controller is stopped and dropped before the preview itself. The handler and message set
     * by requestPreviewFrame are cleared.
     */
    public synchronized void stopPreview() {
        if (previewController != null) {
            previewController.stop();
            this.previewController = null;
        }
        if (camera != null && previewing) {
            camera.stopPreview();
            previewCallback.previewHandler = null;
            previewCallback.previewMessage = 0;
            previewing = false;
        }
    }

    /**
     * Each side is clamped to the screen and the rect is centred. For example, 2000x500 on a
     * 1080x1920 screen becomes width 1080, left 0, top 710, giving (0,710,1080,1210).
     */
    public synchronized void setManualFramingRect(int width, int height) {
        if (initialized) {
            Point screenResolution = configManager.screenResolution;
            if (width > screenResolution.x) {
                width = screenResolution.x;
            }
            if (height > screenResolution.y) {
                height = screenResolution.y;
            }
            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - height) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
            Log.d(TAG, "Calculated manual framing rect: " + framingRect);
            framingRectInPreview = null;
        } else {
            requestedManualWidth = width;
            requestedManualHeight = height;
        }
    }

    /**
     * Takes 5/8 of the resolution and clamps it to the range hardMin to hardMax. For example, 1080
     * gives 675, and 300 gives 187, which is raised to 240.
     */
    public static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax) {
        int dim = 5 * resolution / 8;
        if (dim < hardMin) {
            return hardMin;
        }
        else if (dim > hardMax) {
            return hardMax;
        }
        return dim;
    }

    /**
     * Acts only when a camera exists and the value changes, so without a camera the new value is
     * not stored. The restart starts the preview even if it was stopped before.
     */
    public synchronized void setAutoFocus(boolean autoFocus) {
        if (camera != null && autoFocus != useAutoFocus) {
            stopPreview();
            useAutoFocus = autoFocus;
            startPreview();
        }
    }
}
