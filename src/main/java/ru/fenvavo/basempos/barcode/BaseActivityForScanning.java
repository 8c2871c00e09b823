/*
 * Shows a camera barcode scanner and hands the first decoded value to a static result listener.
 * afterCreate builds the scan controller with a center-outside scale config, a scan-line overlay
 * and this activity as callback, attaches its views and resumes it, or finishes at once when no
 * listener is set. onResume resumes scanning and onPause stops autofocus, preview and decoding,
 * then releases the camera. A back press reports a cancel to the listener when one is still set.
 */
package ru.fenvavo.basempos.barcode;

import ixrarex.payment.PreviewController;
import ixrarex.payment.BarcodeScanController;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.CameraInfo;
import ixrarex.payment.CameraManager;
import ixrarex.payment.CameraPreviewCallback;
import ixrarex.payment.ConfigHolder5;
import ixrarex.payment.Log2;
import ixrarex.payment.ScaleMode;
import ixrarex.payment.ScanLineOverlay;
import ixrarex.payment.ScanResultHandler;
import app.ixrarex.payment.ScanResultListener;
import ixrarex.payment.ScannerCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.fenvavo.softpos.alfaru.R;

public class BaseActivityForScanning extends BaseToolbarActivity implements ScannerCallback {

    /**
     * Static, so it is shared by every instance. onBarcodeScanned clears it after one delivery, so a
     * listener receives at most one result.
     */
    public static ScanResultListener resultListener;
    /**
     * Stays null when afterCreate finishes without a listener, which is why onResume and onPause
     * check it first.
     */
    public BarcodeScanController scanner;
    public RelativeLayout scannerContainer;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        showTitle(getString(R.string.app_name));
        clearLeftMenu();
        showBackMenu();
        scannerContainer = findViewById(R.id.scanner_barcode_container);

        // Without a listener there is nobody to receive a result, so the screen closes without
        // building the scanner.
        if (resultListener != null) {
            ConfigHolder5.ConfigBuilder configBuilder = new ConfigHolder5.ConfigBuilder();
            configBuilder.config = ScaleMode.CENTER_OUTSIDE;
            ConfigHolder5 config = new ConfigHolder5(configBuilder);
            BarcodeScanController controller = new BarcodeScanController(this,
                    scannerContainer,
                    new ScanLineOverlay(this), this, config);
            scanner = controller;
            // The surface view sits inside the framing layout; the framing layout is added to the
            // container before the overlay view, so the overlay is layered above the preview.
            controller.surfaceView = new SurfaceView(controller.context);
            controller.framingLayout = new LinearLayout(controller.context);
            controller.framingLayout.addView(controller.surfaceView);
            controller.container.addView(controller.framingLayout);
            controller.container.addView(controller.view);
            // Setting running is what lets onPause take its cleanup path for this controller.
            controller.view.frameColor = Color.YELLOW;
            controller.running = true;
            scanner.resume();
        } else {
            resultListener = null;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling; after a successful scan the listener is already null,
        // so no cancel is sent.
        if (resultListener != null) {
            resultListener.onCancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanner != null) {
            scanner.resume();
        }
    }

    @Override
    public void onPause() {
        BarcodeScanController controller = scanner;
        // Cleanup runs only for a controller that was started; otherwise onPause just calls the
        // base class.
        if (controller != null && controller.running) {
            ScanResultHandler handler = controller.handler;
            if (handler != null) {
                // The handler is marked DONE first; then, under the camera manager's lock,
                // autofocus is stopped and cleared and an open, previewing camera stops its
                // preview, with the preview callback's handler and message cleared.
                handler.state = ScanResultHandler.State.DONE;
                CameraManager handlerCamera = handler.cameraManager;
                synchronized (handlerCamera) {
                    PreviewController autoFocusManager = handlerCamera.autoFocusManager;
                    if (autoFocusManager != null) {
                        autoFocusManager.stop();
                        handlerCamera.autoFocusManager = null;
                    }
                    CameraInfo openCamera = handlerCamera.camera;
                    if (openCamera != null && handlerCamera.previewing) {
                        openCamera.camera.stopPreview();
                        CameraPreviewCallback previewCallback = handlerCamera.previewCallback;
                        previewCallback.previewHandler = null;
                        previewCallback.previewMessage = 0;
                        handlerCamera.previewing = false;
                    }
                }
                // Stop the decode thread and drop pending results
                Message.obtain(handler.decodeThread.getHandler(), 1).sendToTarget();
                try {
                    handler.decodeThread.join(500L);
                } catch (InterruptedException e) {
                    // ignored
                }
                // Queued messages with codes 3 and 2 are removed and the handler is detached from
                // the controller.
                handler.removeMessages(3);
                handler.removeMessages(2);
                controller.handler = null;
            }
            CameraManager cameraManager = controller.cameraManager;
            // The camera is released under the controller's camera-manager lock and its reference
            // cleared.
            synchronized (cameraManager) {
                CameraInfo openCamera = cameraManager.camera;
                if (openCamera != null) {
                    openCamera.camera.release();
                    cameraManager.camera = null;
                }
            }
            // The controller is unregistered as a surface-holder callback only when it has no
            // surface.
            if (!controller.hasSurface) {
                controller.surfaceView.getHolder().removeCallback(controller);
            }
        }
        super.onPause();
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_barcode_scanner);
    }

    /**
     * Logs the value through Log2, then delivers it and clears the shared listener.
     */
    public final void onBarcodeScanned(String barcode) {
        Log2.debug("sendResult: %s", barcode);
        resultListener.onResult(barcode);
        resultListener = null;
    }
}
