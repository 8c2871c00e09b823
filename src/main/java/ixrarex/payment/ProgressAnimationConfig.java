package ixrarex.payment;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The drawing state of a DottedProgressView: dot geometry, colour, speed and the row's current
 * offset, kept between frames.
 */
public class ProgressAnimationConfig {
    public final RectF bounds = new RectF();
    public final RectF dotRect = new RectF();
    public final Paint paint = new Paint();
    public DotOrientation orientation = DotOrientation.HORIZONTAL;
    public float dotSize = 8f;
    public float dotSpacing = 4f;
    public final ProgressAnimationRenderer speed;
    public float offset;
    public long lastDrawTime;

    public ProgressAnimationConfig(int color, ProgressAnimationRenderer speed) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.speed = speed;
    }
}
