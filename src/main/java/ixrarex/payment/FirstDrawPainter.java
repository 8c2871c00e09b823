/*
 * Canvas renderer that works only on its first drawOverlay call: it runs drawContent, then
 * initialize, then clears firstDraw, so later calls draw nothing.
 */
package ixrarex.payment;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class FirstDrawPainter implements CanvasRenderer {
    public Paint paint;
    public boolean firstDraw = true;

    @Override
    public void drawOverlay(Canvas canvas) {
        if (firstDraw) {
            drawContent(canvas);

            initialize();

            firstDraw = false;
        }
    }

    public abstract void drawContent(Canvas canvas);

    public abstract void initialize();
}
