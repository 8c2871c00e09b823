/*
 * Draws one animated filled circle of a loading indicator, whose radius swells and shrinks
 * relative to a center ArcShape. drawContent works out the circle's angle around that center from
 * its position. setProgress uses that angle to detect when the circle enters the center's angular
 * window, which starts growth and adds a FadingOval. drawFrame draws an oval with radius equal to
 * radius plus arcLength times progress, where progress is kept between 0 and 1.
 */
package ixrarex.payment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.fenvavo.basempos.gui.animation.loading.LoadingIndicator;

public class LoadingArc extends OvalShape2 {
    public double progress;
    public double angle;
    public double arcLength;
    public boolean growing;
    public ArcShape center;
    public LoadingIndicator loadingIndicator;
    private boolean insideWindow;

    public LoadingArc(int color, float strokeWidth, double radius, double x, double y, double to, double refreshRate, ArcShape center, LoadingIndicator loadingIndicator) {
        super(color, strokeWidth, radius, x, y);
        // At this point arcLength is the span from radius to to; drawContent later scales it by
        // the canvas's shorter side.
        this.arcLength = to - radius;
        this.progress = 0;
        this.growing = false;
        this.center = center;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void setProgress(double newProgress) {
        double angleT = angle;
        // Lifts the angle by whole turns until it lies within one turn below toAngle, so the
        // window test compares values in the same turn.
        while (angleT + 2 * Math.PI < center.toAngle) {
            angleT += 2 * Math.PI;
        }

        // On entering the window, or a window that wraps past zero, growth starts and a
        // FadingOval is added to the indicator.
        boolean inside = (angleT > center.fromAngle && angleT < center.toAngle) || (angleT < center.fromAngle && (angleT > center.toAngle));
        if (inside && !insideWindow) {
            growing = true;
            loadingIndicator.pendingIndicators.add(new FadingOval(color, 4, 0.35, 0.5, 0.5, 0.5, 0.3));
        }
        insideWindow = inside;

        // The step is ten times newProgress. With 0.05, the step is 0.5, so growth from 0 gives
        // 0.5 and then 1.0; the third call is capped at 1, which also ends growth.
        double delta = newProgress / 0.2 * 2;

        if (growing) {
            progress = progress + delta;

            if (progress > 1) {
                progress = 1;
                growing = false;
            }
        } else {
            progress = progress - delta;

            if (progress < 0) {
                progress = 0;
            }
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        double min = Math.min(canvas.getWidth(), canvas.getHeight());

        arcLength = arcLength * min;

        double distanceToCenter = Math.sqrt((centerX - center.centerX) * (centerX - center.centerX) + ((centerY - center.centerY) * (centerY - center.centerY)));
        // acos gives an angle from 0 to pi based on the horizontal offset. When the circle lies
        // below the center (larger y on screen), the angle is mirrored to 2 pi minus that value,
        // which covers the full turn.
        angle = Math.acos((centerX - center.centerX) / distanceToCenter);

        if (centerY > center.centerY) {
            angle = 2 * Math.PI - angle;
        }
    }

    @Override
    public boolean drawFrame(Canvas canvas) {
        RectF rectF = new RectF((float) (centerX - (radius + arcLength * progress)),(float) (centerY - (radius + arcLength * progress)),
                                (float)(centerX + (radius + arcLength * progress)),(float)(centerY + (radius + arcLength * progress)));
        canvas.drawOval(rectF, paint);

        return true;
    }

    @Override
    public void initialize() {
        super.initialize();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
