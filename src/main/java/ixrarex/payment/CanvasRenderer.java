/*
 * Contract for drawing progress-driven frames and overlays onto an Android Canvas.
 */
package ixrarex.payment;

import android.graphics.Canvas;

public interface CanvasRenderer {
    void setProgress(double d);

    boolean drawFrame(Canvas canvas);

    void drawOverlay(Canvas canvas);
}
