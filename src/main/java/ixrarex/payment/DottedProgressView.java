package ixrarex.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import java.util.Objects;

/**
 * A progress view that draws a row of dots which shifts on every frame while running.
 */
public class DottedProgressView extends View {

    // The dots are only drawn while this flag is set
    public boolean running = false;

    /**
     * Must be set before running is turned on, because onDraw reads it without a null check.
     */
    public ProgressAnimationConfig state;

    public DottedProgressView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!running || canvas == null) {
            return;
        }

        ProgressAnimationConfig s = state;

        // Take the canvas size and swap its axes
        s.bounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
        DotOrientation orientation = s.orientation;
        RectF bounds = s.bounds;
        Objects.requireNonNull(orientation);
        // Swapping left with top and right with bottom transposes the rectangle, so width and
        // height trade places. The orientation is only null-checked.
        bounds.set(bounds.top, bounds.left, bounds.bottom, bounds.right);

        long currentTime = System.currentTimeMillis();

        float center = s.bounds.height() / 2 + 0;
        float halfDot = s.dotSize / 2.0f;
        float dotTop = center - halfDot;
        float dotBottom = halfDot + center;

        float fullDotWidth = (s.dotSize + s.dotSpacing);

        // Index i starts two pitches beyond the right edge. The four extra dots keep the row free
        // of gaps at both ends while it shifts.
        int numberOfDots = (int) Math.ceil(s.bounds.width() / fullDotWidth) + 4;

        // Shift the dot row by one step per frame
        Objects.requireNonNull(s.speed);
        Objects.requireNonNull(s.speed);
        s.offset = (float) (s.offset + s.speed.pixelsPerFrame);

        // Keeps the offset within one dot pitch: dotSize 8 and spacing 4 give a pitch of 12, so an
        // offset of 30 becomes 6.
        if (s.offset >= fullDotWidth) {
            s.offset -= (int) (s.offset / fullDotWidth) * fullDotWidth;
        }

        // Draw all the dots
        for (int i = 0; i < numberOfDots; i++) {
            float left = s.bounds.width() - s.offset - (i - 2) * fullDotWidth;

            s.dotRect.set(left, dotTop, left + s.dotSize, dotBottom);
            DotOrientation dotOrientation = s.orientation;
            RectF dotRect = s.dotRect;
            Objects.requireNonNull(dotOrientation);
            dotRect.set(dotRect.top, dotRect.left, dotRect.bottom, dotRect.right);
            canvas.drawRect(s.dotRect, s.paint);
        }

        // Update the state for the next frame
        s.lastDrawTime = currentTime;

        // Redraw
        invalidate();
    }
}
