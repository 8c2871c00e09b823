/*
 * A two-thumb range bar that keeps both thumb positions as percentages from 0 to 100 and turns
 * them into real values only on demand. Callers set the bounds and start values, then call
 * apply(), which turns them into percentages. A drag moves one thumb through trackTouch. Each
 * change recomputes the selected values from the percentages, redraws, and reports them to the
 * listener. Drawing and touch both map percentages to pixels through the same bar geometry, so
 * both see the thumbs in the same place.
 */
package app.ixrarex.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ixrarex.payment.RangeValueListener;

/**
 * A bar with two thumbs that select a range between absoluteMinValue and absoluteMaxValue. The
 * callers set the bounds and the start values, then call apply(). Thumb positions are kept as
 * percentages of the bar; gap is the least distance between the thumbs, in percent as well.
 * The listener hears the selected values, rounded to Long, on apply() and on every drag.
 */
public class BaseRangeSeekbar extends View {
    public static final int NO_THUMB = 0;
    public static final int MIN_THUMB = 1;
    public static final int MAX_THUMB = 2;

    public float absoluteMinValue;
    public float absoluteMaxValue = 100f;
    public float minValue;
    public float maxValue = 100f;
    public float minStartValue;
    public float maxStartValue = 100f;
    public float selectedMinValue;
    public float selectedMaxValue = 100f;
    public float gap;
    public float normalizedMinValue = 0f;
    public float normalizedMaxValue = 100f;
    public int pressedThumb = NO_THUMB;
    public RangeValueListener listener;

    public final float thumbRadius;
    public final float barHeight;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();

    public BaseRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12f * density;
        barHeight = 4f * density;
        barPaint.setColor(0xFFC6C6C6);
        highlightPaint.setColor(0xFF0288D1);
        thumbPaint.setColor(0xFF0288D1);
    }

    /**
     * The new listener hears the current selection at once, before any drag happens.
     */
    public void setOnRangeSeekbarChangeListener(RangeValueListener listener) {
        this.listener = listener;
        notifyListener();
    }

    /**
     * Takes the bounds and start values set by the caller: the start values are clamped into
     * [minValue, maxValue] and become the thumbs' positions; the gap is clamped to the range.
     */
    public void apply() {
        float range = absoluteMaxValue - absoluteMinValue;
        if (range <= 0) {
            normalizedMinValue = 0f;
            normalizedMaxValue = 100f;
        } else {
            // Worked example: bounds 0..200, minValue 0, maxValue 100, starts 50 and 150.
            // maxStartValue clamps to 100, so the thumbs land at 25 and 50 percent.
            minStartValue = Math.max(minValue, Math.min(minStartValue, maxValue));
            // Clamping maxStartValue up to minStartValue keeps the start thumbs from crossing.
            maxStartValue = Math.max(minStartValue, Math.min(maxStartValue, maxValue));
            normalizedMinValue = (minStartValue - absoluteMinValue) / range * 100f;
            normalizedMaxValue = (maxStartValue - absoluteMinValue) / range * 100f;
        }
        // Only the gap itself is clamped to 0..100 here; the distance between the thumbs set above
        // is not checked against it.
        gap = Math.max(0f, Math.min(gap, 100f));
        updateSelectedValues();
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        // Math.round on a double yields a long, so the listener gets a Long, and halves round up
        // (12.5 becomes 13).
        return Math.round((double) selectedMinValue);
    }

    public Number getSelectedMaxValue() {
        return Math.round((double) selectedMaxValue);
    }

    public void updateSelectedValues() {
        float range = absoluteMaxValue - absoluteMinValue;
        // Worked example: bounds 0..200 at 25 percent give 50. With a zero range both values equal
        // absoluteMinValue.
        selectedMinValue = absoluteMinValue + normalizedMinValue / 100f * range;
        selectedMaxValue = absoluteMinValue + normalizedMaxValue / 100f * range;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onValuesChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is the thumb diameter plus vertical padding, and resolveSize lets the
        // parent's spec cap or override it. The width takes the spec's size whatever its mode.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    public float barLeft() {
        // The bar is inset by one thumb radius on each side, so thumbs at 0 and 100 percent are
        // drawn whole.
        return getPaddingLeft() + thumbRadius;
    }

    public float barWidth() {
        return getWidth() - getPaddingRight() - thumbRadius - barLeft();
    }

    public float toScreen(float normalized) {
        return barLeft() + normalized / 100f * barWidth();
    }

    public float toNormalized(float x) {
        float width = barWidth();
        // Before layout the width can be zero or negative, and dividing by it would fail; every
        // touch then maps to 0.
        if (width <= 0) {
            return 0f;
        }
        // Touches past either end clamp to 0 or 100 percent.
        return Math.max(0f, Math.min(100f, (x - barLeft()) / width * 100f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The full grey track is drawn first; the highlight between the thumbs and then the thumbs
        // are painted over it.
        barRect.set(barLeft(), centerY - barHeight / 2, barLeft() + barWidth(), centerY + barHeight / 2);
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, barPaint);
        float minX = toScreen(normalizedMinValue);
        float maxX = toScreen(normalizedMaxValue);
        barRect.set(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2);
        canvas.drawRect(barRect, highlightPaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one that can still move that way.
                float x = event.getX();
                float toMin = Math.abs(x - toScreen(normalizedMinValue));
                float toMax = Math.abs(x - toScreen(normalizedMaxValue));
                // When both thumbs sit on the same spot, a touch left of them takes the min thumb
                // and any other takes the max thumb, so the pressed thumb can follow the finger.
                if (toMin < toMax || (toMin == toMax && x < toScreen(normalizedMinValue))) {
                    pressedThumb = MIN_THUMB;
                } else {
                    pressedThumb = MAX_THUMB;
                }
                // This stops a scrolling parent from taking over the drag; releasing the thumb
                // lifts the block again.
                getParent().requestDisallowInterceptTouchEvent(true);
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) {
                    trackTouch(event.getX());
                }
                // A move with no pressed thumb is still consumed, so nothing else handles it.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NO_THUMB;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the pressed thumb under the finger, keeping it at least gap away from the other.
     */
    public void trackTouch(float x) {
        float value = toNormalized(x);
        if (pressedThumb == MIN_THUMB) {
            // Worked example: max at 40, gap 10, finger at 60 gives min 30. The floor at 0 that
            // follows applies after the gap limit.
            normalizedMinValue = Math.min(value, normalizedMaxValue - gap);
            normalizedMinValue = Math.max(0f, normalizedMinValue);
        } else if (pressedThumb == MAX_THUMB) {
            // The max thumb mirrors this: it is pushed up to min plus gap, then capped at 100.
            normalizedMaxValue = Math.max(value, normalizedMinValue + gap);
            normalizedMaxValue = Math.min(100f, normalizedMaxValue);
        }
        updateSelectedValues();
        invalidate();
        notifyListener();
    }
}
