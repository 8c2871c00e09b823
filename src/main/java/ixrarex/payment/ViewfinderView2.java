/*
 * Draws a barcode-scanner overlay: a translucent mask around the framing rectangle, a pulsing
 * laser line through its middle, and dots for candidate result points. The rectangles come from
 * the BarcodeScanController, and nothing is drawn until a camera manager and both rectangles are
 * available. Each frame schedules a redraw of the framing area after animationDelay milliseconds,
 * which advances the laser alpha and ages the result points.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView2 extends View {

    /**
     * Laser alpha steps, from off up to full and back over 8 frames; at 80 ms per frame, one cycle
     * takes 640 ms.
     */
    public static final int[] ALPHA_SEQUENCE = {0, 64, 128, 192, 255, 192, 128, 64};

    public int animIndex;
    public int maskColor;
    public int frameColor;

    public int laserColor;
    public int resultColor;
    /**
     * possibleResults holds points gathered since the last draw, and lastResults holds the batch
     * drawn in the previous frame.
     */
    public List<ResultPoint> possibleResults;
    public List<ResultPoint> lastResults;

    public Paint paint;
    public long animationDelay = 80L;
    public CameraManager cameraManager;
    public BarcodeScanController barcodeController;
    public ViewfinderView2(Context context) {
        super(context);
        init();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        final CameraManager cm = cameraManager;
        // A camera manager set without a barcode controller makes these getters throw
        // NullPointerException, so setBarcodeController must be called before setCameraManager.
        if (cm == null || getFramingRect() == null || getPreviewFramingRect() == null) {
            return;
        }
        drawExtras(canvas);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        final Rect frameRect = getFramingRect();

        paint.setColor(maskColor);
        // The four rectangles cover everything outside the frame. The +1 offsets start the masks
        // just past the frame's right and bottom edges, so those edge pixels are not masked.
        canvas.drawRect(0, 0, width, frameRect.top, paint); // Top mask
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom + 1, paint); // Left mask
        canvas.drawRect(frameRect.right + 1, frameRect.top, width, frameRect.bottom + 1, paint); // Right mask
        canvas.drawRect(0, frameRect.bottom + 1, width, height, paint); // Bottom mask

        drawLaser(canvas);

        final Rect framingRect = getFramingRect();
        final Rect previewFramingRect = getPreviewFramingRect();
        // Scales map preview coordinates into view coordinates. Example: a 600-pixel-wide frame
        // over a 300-pixel preview gives scaleX 2, so a point at x 50 is drawn at frame left plus
        // 100.
        final float scaleX = framingRect.width() / (float) previewFramingRect.width();
        final float scaleY = framingRect.height() / (float) previewFramingRect.height();

        List<ResultPoint> currentPossible = possibleResults;
        List<ResultPoint> currentLast = lastResults;
        int frameLeft = framingRect.left;
        int frameTop = framingRect.top;
        // With no new points, lastResults is cleared, so old points vanish after one frame.
        // Otherwise incoming points go to a fresh list, and this batch becomes the last one.
        if (currentPossible.isEmpty()) {
            lastResults = null;
        } else {
            possibleResults = new ArrayList<>(5);
            lastResults = currentPossible;
            paint.setAlpha(0xA0);
            paint.setColor(resultColor);

            // Each list's monitor is held while it is iterated; new points are drawn with a radius
            // of 6 at alpha 0xA0.
            synchronized (currentPossible) {
                for (ResultPoint resultPoint : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (resultPoint.x * scaleX),
                            frameTop + (int) (resultPoint.y * scaleY),
                            6.0f, paint);
                }
            }
        }
        // currentLast was captured before the swap, so the previous batch is drawn here with a
        // radius of 3 at alpha 0x50.
        if (currentLast != null) {
            paint.setAlpha(0x50);
            paint.setColor(resultColor);
            synchronized (currentLast) {
                for (ResultPoint resultPoint : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (resultPoint.x * scaleX),
                            frameTop + (int) (resultPoint.y * scaleY),
                            3.0f, paint);
                }
            }
        }

        final Rect frameEx = getFramingRect();
        // The invalidated area is the frame grown by 6 pixels on each side, matching the radius of
        // the larger result dots near its edges.
        postInvalidateDelayed(animationDelay, frameEx.left - 6, frameEx.top - 6, frameEx.right + 6, frameEx.bottom + 6);
    }

    public void drawExtras(Canvas canvas) {

    }

    public void drawLaser(Canvas canvas) {

        paint.setColor(laserColor);
        paint.setAlpha(ALPHA_SEQUENCE[animIndex]);
        // Wraps the index back to 0 after the eighth alpha step.
        animIndex = (animIndex + 1) % ALPHA_SEQUENCE.length;
        final Rect rect = getFramingRect();
        final int lineColor = rect.top + rect.height() / 2;
        // The line is 3 pixels tall, centred on the frame's vertical midpoint, and runs from left
        // + 2 to right - 1.
        canvas.drawRect(rect.left + 2, lineColor - 1, rect.right - 1, lineColor + 2, paint);
    }

    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskColor = Color.parseColor("#60000000");
        frameColor = Color.parseColor("#b0000000");
        laserColor = 0xFFFF0000;
        resultColor = 0xFFFFFF00;
        animIndex = 0;
        possibleResults = new ArrayList<>(5);
        lastResults = null;
    }

    public Rect getFramingRect() {
        return barcodeController.getFramingRect();
    }

    public Rect getPreviewFramingRect() {
        return barcodeController.getPreviewFramingRect();
    }

    public void setBarcodeController(BarcodeScanController barcodeController) {
        this.barcodeController = barcodeController;
    }

    /**
     * Sets the camera manager; nothing is drawn until it is set.
     *
     * @param cameraManager camera manager
     */
    public final void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
