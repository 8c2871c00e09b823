/*
 * Handler that decodes barcodes from camera frames for a BarcodeScanController, on the thread
 * whose looper it runs on. A decode message carries the frame bytes in obj, the width in arg1 and
 * the height in arg2. The frame is turned to match the display rotation, cropped by
 * cameraManager.buildLuminanceSource, binarized and handed to MultiFormatDecoder. The controller's
 * handler then receives decode_succeeded, with the result, a JPEG thumbnail and a scale factor, or
 * decode_failed. A quit message stops all further work and ends the looper.
 */
package ixrarex.payment;

import app.ixrarex.payment.BinarizerCache;
import T_T.ixrarex.T_T.HybridBinarizer;
import android.graphics.Bitmap;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import ru.fenvavo.softpos.alfaru.R;

public final class DecodeHandler extends Handler {
    public static final String TAG = DecodeHandler.class.getSimpleName();
    public final MultiFormatDecoder reader;
    public final BarcodeScanController activity;
    /**
     * Cleared by quit; after that every message is ignored.
     */
    public boolean running;

    public DecodeHandler(BarcodeScanController captureActivity, Map<DecodeHintType, Object> hints) {
        this.running = true;
        this.reader = new MultiFormatDecoder();
        this.reader.configureReaders(hints);
        activity = captureActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (running) {
            if (msg.what == R.id.decode) {
                byte[] data = (byte[])msg.obj;
                int width = msg.arg1;
                int height = msg.arg2;

                long startTime = System.currentTimeMillis();
                CroppedLumaSource source;

                // The rotation is read again for each frame, so turning the device takes effect on
                // the next frame.
                int rotation = ((WindowManager) this.activity.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                byte[] rotationData = new byte[data.length];

                // At ROTATION_270 the frame is turned 180 degrees with its size unchanged;
                // ROTATION_90 and ROTATION_180 pass the frame through as it is.
                if (rotation != Surface.ROTATION_0) {
                    if (rotation == Surface.ROTATION_270) {
                        int targetX = width - 1;
                        for (int x = 0; x < width || targetX >= 0; x++, targetX--) {
                            int targetY = height - 1;
                            for (int y = 0; y < height || targetY >= 0; y++, targetY--) {
                                rotationData[targetY * width + targetX] = data[y * width + x];
                            }
                        }
                        source = activity.cameraManager.buildLuminanceSource(rotationData, width, height);
                    } else {
                        source = activity.cameraManager.buildLuminanceSource(data, width, height);
                    }
                } else {
                    // At ROTATION_0 pixel (x, y) moves to column height-1-y of row x, a quarter
                    // turn clockwise, so width and height swap. A 640x480 frame becomes 480 wide
                    // and 640 tall.
                    for (int x = 0; x < width; x++) {
                        int targetY = height - 1;
                        for (int y = 0; y < height || targetY >= 0; y++, targetY--) {
                            rotationData[height * x + targetY] = data[y * width + x];
                        }
                    }
                    source = this.activity.cameraManager.buildLuminanceSource(rotationData, height, width);
                }

                DecodeResult rawResult = null;

                // When buildLuminanceSource gives null, rawResult stays null and decode_failed is
                // sent.
                if (source != null) {
                    BinaryBitmap bitmapSource = new BinaryBitmap(new HybridBinarizer(new BinarizerCache(source)));

                    try {
                        // Readers are set up lazily with no hints if they are missing.
                        if (this.reader.readers == null) {
                            this.reader.configureReaders(null);
                        }

                        rawResult = reader.decodeWithReaders(bitmapSource);
                    } catch (DecodeException e) {
                    }finally {
                        // Runs whether or not decoding threw, so the decoder starts clean on the
                        // next frame.
                        reader.reset();
                    }
                }

                ScanResultHandler handler = this.activity.handler;

                if (rawResult != null) {
                    long endTime = System.currentTimeMillis();
                    Log.d(TAG, "Found barcode in " + (endTime - startTime) + " ms");

                    if (handler != null) {
                        Message sendMsg = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                        Bundle bundle = new Bundle();

                        // The thumbnail comes from the cropped source, not the full frame, at half
                        // its size.
                        int[] pixelsArray = source.renderThumbnail();

                        int w = source.width / 2;
                        int h = source.height / 2;

                        Bitmap bitmap = Bitmap.createBitmap(pixelsArray, 0, w, w, h, Bitmap.Config.ARGB_8888);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                        bundle.putByteArray("barcode_bitmap", stream.toByteArray());
                        // Close to 0.5 but exact for odd widths: a width of 301 gives w = 150 and
                        // a factor of 150/301.
                        bundle.putFloat("barcode_scaled_factor", (float)w / source.width);
                        sendMsg.setData(bundle);
                        sendMsg.sendToTarget();
                    }
                }
                else if (handler != null) {
                    Message.obtain(handler, R.id.decode_failed).sendToTarget();
                }
            }
            else if (msg.what == R.id.quit) {
                running = false;
                // handleMessage runs on this handler's looper thread, so this ends that thread's
                // loop.
                Looper.myLooper().quit();
            }
        }
    }
}
