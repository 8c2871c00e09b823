/*
 * Painter that draws a stroked circle from fractional geometry. drawContent turns the radius and
 * center from fractions of the canvas into pixels. initialize builds an anti-aliased stroke paint
 * from the color and strokeWidth, and drawFrame draws the oval. The paint copies strokeWidth when
 * initialize runs, so the scaled width reaches the paint only if drawContent has run before it.
 */
package ixrarex.payment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class OvalShape2 extends FirstDrawPainter {
    public float strokeWidth;
    public int color;
    public double radius; // fraction of the smaller canvas side until scaled
    public double centerX; // fraction of the width until scaled
    public double centerY; // fraction of the height until scaled

    public OvalShape2(int color, float strokeWidth, double radius, double centerX, double centerY) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void setProgress(double progress) {
    }

    @Override
    public boolean drawFrame(Canvas canvas) {
        // The bounds are the center plus or minus the same radius on both axes, which gives a
        // circle. All values must already be in pixels, as drawContent leaves them.
        canvas.drawOval(new RectF((float) (centerX - radius), (float) (centerY - radius), (float) (centerX + radius), (float) (centerY + radius)), paint);

        return true;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // On a 432x1080 canvas, scale is 432, so the stroke is multiplied by 2, a radius of 0.25
        // becomes 108 and a centerX of 0.5 becomes 216. The fields are scaled in place, so this
        // must run only once per painter.
        double scale = Math.min(canvas.getWidth(), canvas.getHeight());
        strokeWidth *= scale / 216.0f;
        radius *= scale;
        centerX *= canvas.getWidth();
        centerY *= canvas.getHeight();
    }

    @Override
    public void initialize() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }
}
