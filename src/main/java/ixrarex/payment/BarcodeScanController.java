/*
 * Sizes a camera preview SurfaceView inside a container, opens the camera once a surface exists,
 * and maps an on-screen scan square into camera preview coordinates so frames can be cropped for
 * decoding. resume() builds a fresh CameraManager and opens the camera at once or from
 * surfaceCreated(), which also resizes the surface according to scaleType and clears both cached
 * rectangles. createLuminanceSource() crops with the lazily computed getPreviewFramingRect(),
 * which builds on getFramingRect().
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.Objects;

import ru.fenvavo.basempos.barcode.BaseActivityForScanning;
import ru.fenvavo.softpos.alfaru.R;

public class BarcodeScanController implements SurfaceHolder.Callback {

    public static final String TAG = BarcodeScanController.class.toString();
    public Context context;
    public CameraManager cameraManager;
    public ViewGroup container;
    public SurfaceView surfaceView;
    /**
     * Set by surfaceCreated() and cleared by surfaceDestroyed(); resume() uses it to choose
     * between opening the camera now and waiting for the callback.
     */
    public boolean hasSurface = false;
    public boolean running = false;
    public ScannerCallback resultHandler;
    public ViewfinderView2 view;
    public ScanResultHandler handler;
    public Rect framingRect;
    public int cameraOrientation;
    public Rect previewFramingRect;
    /**
     * Sent to the result handler as message 3 once the camera opens, then cleared.
     */
    public DecodeResult pendingSource;
    /**
     * Sizing and the framing offset switch on scaleType.ordinal(), so reordering the ScaleMode
     * constants changes behaviour.
     */
    public ScaleMode scaleType = ScaleMode.CENTER_OUTSIDE;
    /**
     * The size both framing rectangles scale against: first the measured SurfaceView size, then
     * the preview size chosen in surfaceCreated().
     */
    public Point cachedSize;
    public LinearLayout framingLayout;

    /**
     * Registers itself with the viewfinder view; a null config.config keeps the CENTER_OUTSIDE
     * default.
     */
    public BarcodeScanController(Context context, ViewGroup container, ViewfinderView2 view, ScannerCallback handler, ConfigHolder5 config) {
        this.context = context;
        resultHandler = handler;
        this.container = container;
        if (config.config != null)
            scaleType = config.config;
        this.view = view;
        this.view.setBarcodeController(this);
    }

    /**
     * Draws a segment between two result points multiplied by scaleFactor, doing nothing if either
     * is null; with factor 2, (10,5) becomes (20,10).
     */
    public static void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b, float scaleFactor) {
        if ((a == null) || (b == null)) {
            return;
        }
        canvas.drawLine(scaleFactor * a.x, scaleFactor * a.y, scaleFactor * b.x, scaleFactor * b.y, paint);
    }

    /**
     * Builds a square whose side is the barcode_rectangle dimension, placed at UiUtils.midpoint of
     * the square and the container, and caches it until surfaceCreated() clears it. resultHandler
     * must be a BaseActivityForScanning or the cast throws.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            getViewSize();
            int size = (int) ((BaseActivityForScanning) resultHandler).getResources().getDimension(R.dimen.barcode_rectangle);
            Point widthHeight = new Point(size, size);
            Point midpoint = UiUtils.midpoint(widthHeight, new Point(container.getWidth(), container.getHeight()));
            framingRect = new Rect(midpoint.x, midpoint.y, midpoint.x + widthHeight.x, midpoint.y + widthHeight.y);
        }
        return framingRect;
    }

    public synchronized Rect getPreviewFramingRect() {
        if (previewFramingRect == null) {
            Rect framingRect = getFramingRect();
            if (framingRect == null) {
                return null;
            }
            Point cameraResolution = cameraManager.configManager.cameraResolution;
            Point screenResolution = getViewSize();
            if (cameraResolution == null || screenResolution == null) {
                return null;
            }

            Objects.requireNonNull(resultHandler);
            // Width and height of the camera resolution swapped
            cameraResolution = new Point(cameraResolution.y, cameraResolution.x);

            Point displaySize = new Point(framingRect.width(), framingRect.height());
            Point containerSize = new Point(container.getWidth(), container.getHeight());
            Point shift;
            // Only the scale mode with ordinal 0 moves the rectangle; the midpoint offset is
            // halved and subtracted, so an offset of (40,60) shifts it 20 left and 30 up.
            if (scaleType.ordinal() != 0) {
                shift = new Point(0, 0);
            } else {
                shift = UiUtils.midpoint(displaySize, containerSize);
            }
            shift = new Point((int) (shift.x * 0.5f), (int) (shift.y * 0.5f));

            Rect rect = new Rect(framingRect.left + (shift.x * -1), framingRect.top + (shift.y * -1), framingRect.right + (shift.x * -1), framingRect.bottom + (shift.y * -1));
            // Scales view coordinates into the swapped camera resolution with truncating integer
            // division: left 200 with camera width 720 over view width 1080 gives 133.
            previewFramingRect = new Rect(
                    (rect.left * cameraResolution.x) / screenResolution.x,
                    (rect.top * cameraResolution.y) / screenResolution.y,
                    (rect.right * cameraResolution.x) / screenResolution.x,
                    (rect.bottom * cameraResolution.y) / screenResolution.y
            );
        }
        return previewFramingRect;
    }

    /**
     * Opens the camera driver on the surface unless a camera is already open, creates a
     * ScanResultHandler if none exists and forwards any pendingSource to it; open failures are
     * logged and swallowed.
     */
    public final void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        boolean open;
        // Locks on cameraManager, so resume() must have set it before this runs.
        synchronized (cameraManager) {
            open = cameraManager.camera != null;
        }
        if (open) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new ScanResultHandler(this, null, null, null, cameraManager);
            }
            if (handler != null && pendingSource != null) {
                Message message = Message.obtain(handler, 3, pendingSource);
                handler.sendMessage(message);
            }
            pendingSource = null;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera2 then throws IllegalStateException.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);

            ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
            Point camera = cameraManager.configManager.cameraResolution;
            Point contr = new Point(container.getWidth(), container.getHeight());
            Objects.requireNonNull(resultHandler);

            // Camera height over width, and the width that ratio gives at full container height: a
            // 1920x1080 camera gives 0.5625, so a 1600-high container gives cameraWidth 900.
            float mappedCameraRatio = (float) camera.y / camera.x;
            int cameraWidth = (int) (contr.y * mappedCameraRatio);

            // Fit the preview to the container width or height, depending on the scale type
            Point finalSize;
            // Ordinals 0 and 2 fit the preview inside the container, 1 and 3 make it cover the
            // container; with container 1000x1600 and cameraWidth 900, the first gives 900x1600
            // and the second 1000x1777.
            switch (scaleType.ordinal()) {
                case 0:
                case 2:
                    finalSize = cameraWidth > contr.x ? new Point(contr.x, (int) (contr.x / mappedCameraRatio)) : new Point(cameraWidth, contr.y);
                    break;
                case 1:
                case 3:
                    finalSize = cameraWidth < contr.x ? new Point(contr.x, (int) (contr.x / mappedCameraRatio)) : new Point(cameraWidth, contr.y);
                    break;
                default:
                    finalSize = new Point(contr.x, contr.y);
            }

            // Only ordinal 0 pads the framing layout, by the midpoint offset of preview and
            // container.
            Point shift = scaleType.ordinal() != 0 ? new Point(0, 0) : UiUtils.midpoint(finalSize, contr);
            framingLayout.setPadding(shift.x, shift.y, 0, 0);
            cachedSize = finalSize;
            lp.width = finalSize.x;
            lp.height = finalSize.y;
            surfaceView.setLayoutParams(lp);
            // Both rectangles depend on cachedSize, so they are dropped to be rebuilt for the new
            // preview size before the viewfinder redraws.
            this.framingRect = null;
            previewFramingRect = null;
            view.invalidate();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Returns null while no preview rectangle can be computed, such as before the camera
     * resolution is known.
     */
    public CroppedLumaSource createLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getPreviewFramingRect();
        if (rect == null) {
            return null;
        }
        return new CroppedLumaSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    public Point getViewSize() {
        if (cachedSize == null)
            return cachedSize = new Point(surfaceView.getWidth(), surfaceView.getHeight());
        else return cachedSize;
    }

    /**
     * Each call with running true replaces the camera manager and drops the handler, so the next
     * initCamera2 creates a new one; with running false it does nothing.
     */
    public void resume() {
        if (running) {
            cameraManager = new CameraManager(context);
            view.setCameraManager(cameraManager);
            handler = null;
            SurfaceHolder holder = surfaceView.getHolder();
            if (hasSurface) {
                // The surface already exists, so init the camera here.
                initCamera2(holder);
            } else {
                // Wait for surfaceCreated() to init the camera.
                holder.addCallback(this);
            }
        }
    }

}
