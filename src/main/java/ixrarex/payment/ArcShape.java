package ixrarex.payment;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Outlined arc of the loading indicator that turns around its center. Angles are in radians,
 * counter-clockwise with y pointing up (as LoadingArc measures them); the window between
 * fromAngle and toAngle is where the arc is drawn and where loading arcs light up.
 */
public class ArcShape extends OvalShape2 {
    public double fromAngle;
    public double toAngle;

    public ArcShape(int color, float strokeWidth, double radius, double centerX, double centerY,
            double fromAngle, double toAngle) {
        super(color, strokeWidth, radius, centerX, centerY);
        this.fromAngle = fromAngle;
        this.toAngle = toAngle;
    }

    @Override
    public void setProgress(double progress) {
        // One full turn per unit of progress (a second at the view's duration of 1000 ms).
        double turn = progress * 2 * Math.PI;
        fromAngle += turn;
        toAngle += turn;
    }

    @Override
    public boolean drawFrame(Canvas canvas) {
        double low = Math.min(fromAngle, toAngle);
        double high = Math.max(fromAngle, toAngle);
        RectF rect = new RectF((float) (centerX - radius), (float) (centerY - radius),
                (float) (centerX + radius), (float) (centerY + radius));
        // Canvas angles run clockwise in degrees, so the upper end is the start.
        canvas.drawArc(rect, (float) -Math.toDegrees(high), (float) Math.toDegrees(high - low), false, paint);
        return true;
    }
}
