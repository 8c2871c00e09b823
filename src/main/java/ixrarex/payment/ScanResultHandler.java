/*
 * Drives one barcode scan on this Handler's thread. The constructor starts the decode thread,
 * starts the camera preview if a camera is open and not already previewing, then requests the
 * first preview frame. Messages then steer the loop: code 2 always requests another frame, and
 * code 4 does so only after a result. Code 3 carries a decode result: its points are drawn onto
 * the barcode bitmap, then the text goes to the scanning activity, which is finished. state is
 * PREVIEW while a frame is awaited and SUCCESS after a result.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Collection;
import java.util.Map;

import ru.fenvavo.basempos.barcode.BaseActivityForScanning;

public final class ScanResultHandler extends Handler {
    public BarcodeScanController capture;
    public State state;
    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;

    public ScanResultHandler(final BarcodeScanController capture,
                             final Collection<BarcodeFormat> decodeFormats,
                             final Map<DecodeHintType, ?> baseHints,
                             final String characterSet,
                             final CameraManager cameraManager) {
        this.capture = capture;
        final ViewfinderResultListener viewfinderCallback = new ViewfinderResultListener(capture.view);
        decodeThread = new DecodeThread(capture, decodeFormats, baseHints, characterSet, viewfinderCallback);
        decodeThread.start();
        // state starts as SUCCESS so that restartPreviewAndDecode at the end of the constructor
        // passes its guard and requests the first frame.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        // Locking cameraManager keeps the previewing check, startPreview and the flag update
        // together.
        synchronized (cameraManager) {
            final CameraInfo openCamera = cameraManager.camera;
            // Without an open camera nothing starts here; if preview is already running,
            // startPreview is not called twice.
            if (openCamera != null && !cameraManager.previewing) {
                openCamera.camera.startPreview();
                cameraManager.previewing = true;
                // Each preview start gets a new PreviewController, built with the configured
                // autoFocus setting.
                cameraManager.autoFocusManager = new PreviewController(cameraManager.context, openCamera.camera, cameraManager.configManager.autoFocus);
            }
        }
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            // Unlike restartPreviewAndDecode, this requests a frame with no state check and no
            // view redraw.
            case 2: {
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), 0);
                break;
            }
            case 3: {
                state = State.SUCCESS;
                float scaleFactor = 1.0f;
                Bitmap barcodeBitmap = null;
                final Bundle bundle = message.getData();
                if (bundle != null) {
                    final byte[] bytes = bundle.getByteArray("barcode_bitmap");
                    if (bytes != null) {
                        // decodeByteArray returns an immutable bitmap and Canvas needs a mutable
                        // one, hence the copy.
                        barcodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null).copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // Without a bundle the scale stays 1.0; the points are multiplied by it to map
                    // them onto the bitmap.
                    scaleFactor = bundle.getFloat("barcode_scaled_factor");
                }
                final DecodeResult rawResult = (DecodeResult) message.obj;
                if (barcodeBitmap != null) {
                    final ResultPoint[] points = rawResult.points;
                    // Points are drawn only when there is a bitmap and at least one point.
                    if (points != null && points.length > 0) {
                        final Canvas canvas = new Canvas(barcodeBitmap);
                        final Paint paint = new Paint();
                        paint.setColor(capture.view.resultColor);
                        if (points.length == 2) {
                            paint.setStrokeWidth(4.0f);
                            BarcodeScanController.drawLine(canvas, paint, points[0], points[1], scaleFactor);
                        } else if (points.length == 4
                                && (rawResult.format == BarcodeFormat.UPC_A || rawResult.format == BarcodeFormat.EAN_13)) {
                            // UPC-A and EAN-13 are drawn as two line segments
                            BarcodeScanController.drawLine(canvas, paint, points[0], points[1], scaleFactor);
                            BarcodeScanController.drawLine(canvas, paint, points[2], points[3], scaleFactor);
                        } else {
                            paint.setStrokeWidth(10.0f);
                            for (final ResultPoint point : points) {
                                if (point != null) {
                                    canvas.drawPoint(point.x * scaleFactor, point.y * scaleFactor, paint);
                                }
                            }
                        }
                    }
                }
                final BaseActivityForScanning activity = (BaseActivityForScanning) capture.context;
                // A null result hands null text to the activity.
                final String text = rawResult != null ? rawResult.contents : null;
                activity.onBarcodeScanned(text);
                // The activity closes right after receiving the text, so each handler yields at
                // most one scan.
                activity.finish();
                break;
            }
            case 4: {
                // Ignored unless a result has already arrived, because restartPreviewAndDecode
                // checks for SUCCESS.
                restartPreviewAndDecode();
                break;
            }
        }
    }

    /**
     * The SUCCESS guard stops a second frame request while one is pending; invalidate redraws the
     * viewfinder.
     */
    public final void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 0);
            capture.view.invalidate();
        }
    }

    public enum State {
        PREVIEW, SUCCESS, DONE
    }
}
