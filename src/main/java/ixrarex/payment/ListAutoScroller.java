/*
 * Auto-scrolls a ListView while a touch stays near the top or bottom edge of a view, and ignores
 * all touches until mEnabled is set. onTouch turns each down or move event into per-axis speeds
 * with computeScrollDelta and stores them in the shared ScrollState. When the list can move that
 * way, it marks the scroller active and runs or delays a ScrollRunnable. The runnable reposts
 * itself every animation frame until the ramp-down begun on release finishes or the list reaches
 * its end.
 */
package ixrarex.payment;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

/**
 * Scrolls a list while a touch is held near the edges of the touched view.
 */
public abstract class ListAutoScroller implements View.OnTouchListener {
    /**
     * Drives the animation for auto-scrolling.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            // mActive is cleared on release before the first run or at the end of a scroll, so a
            // delayed post that arrives after release does nothing and the repost chain ends.
            if (!mActive) return;
            // The ramp clock starts on the first run rather than on the touch, so a run delayed by
            // activeDelay begins its ramp-up when scrolling begins.
            if (mNeedsStart) {
                mNeedsStart = false;
                scrollState.start();
            }
            ScrollState state = scrollState;
            if (!state.finished() && canScrollInDirection()) {
                // mSendCancel is set on ACTION_DOWN, so the view gets one synthetic ACTION_CANCEL
                // per gesture, just before the first scroll step.
                if (mSendCancel) {
                    mSendCancel = false;
                    long now = SystemClock.uptimeMillis();
                    View view = ListAutoScroller.this.view;
                    MotionEvent e = MotionEvent.obtain(now, now,
                            MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    view.onTouchEvent(e);
                    e.recycle();
                }
                // Only the vertical delta reaches the list, and the cast requires the concrete
                // scroller to be a ListViewHolder.
                state.computeScrollDelta();
                ((ListViewHolder) ListAutoScroller.this).listView.scrollListBy(state.scrollY);

                view.postOnAnimation(this);
            } else {
                mActive = false;
            }
        }
    }

    /**
     * Holds the ramp timing and the latest per-frame scroll amounts; times come from
     * AnimationUtils.currentAnimationTimeMillis, and endTime stays -1 until requestStop.
     */
    public static class ScrollState {
        public float deltaX;//assigned in onTouch
        public float deltaY;

        public long startTime = Long.MIN_VALUE;
        public long endTime = -1;

        public long lastTime = 0;
        public int scrollX = 0;
        public int scrollY = 0;

        /**
         * True only after requestStop has set endTime and the ramp-down window has passed: with
         * endTime 1000 and a 300 ms ramp-down it turns true after 1300.
         */
        public boolean finished() {
            return endTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > endTime + effectiveRampDownDuration;
        }

        /**
         * Gives 0 before startTime, then rises linearly from 0 to 0.5 over rampUpDuration, so 250
         * ms into a 500 ms ramp gives 0.25. After endTime it moves from 1 minus the alpha frozen
         * by requestStop toward 1; a frozen 0.5 halfway through gives 0.75.
         */
        public final float computeAnimationValue(long currentAnimationTimeMillis) {
            final long startTime = this.startTime;
            float alpha;
            if (startTime <= currentAnimationTimeMillis) {
                if (endTime < 0 || currentAnimationTimeMillis < endTime) {
                    alpha = clamp(((float) (currentAnimationTimeMillis - startTime)) / rampUpDuration, 0, 1) * 0.5f;
                } else {
                    alpha = ((float) (currentAnimationTimeMillis - endTime)) /
                            effectiveRampDownDuration;
                    float value = clamp(alpha, 0f, 1f);
                    alpha = 1f - this.alpha + this.alpha * value;
                }
            } else {
                alpha = 0;
            }
            return alpha;
        }

        public int effectiveRampDownDuration;
        public float alpha;

        private void start() {
            final long startTime = AnimationUtils.currentAnimationTimeMillis();
            this.startTime = startTime;
            endTime = -1;
            lastTime = startTime;

            alpha = 0.5f;

            scrollX = scrollY = 0;
        }

        public int rampUpDuration;
        public int rampDownDuration;

        public void computeScrollDelta() {
            if (lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before " +
                        "calling start()");
            }

            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            float alpha = computeAnimationValue(currentAnimationTimeMillis);

            final long elapsedSinceLast = currentAnimationTimeMillis - lastTime;
            lastTime = currentAnimationTimeMillis;

            // 4a(1 - a) is 0 at a = 0 and a = 1 and peaks at 1 when a = 0.5, so ramp-up speeds up
            // and ramp-down slows to a stop; mirroring the frozen alpha as 1 - alpha keeps the
            // factor continuous at release. Example: 16 ms at a = 0.25 gives 0.75, dpx 12, and
            // deltaY 1.5 scrolls 18 px.
            float dpx = elapsedSinceLast * (4.0f * alpha + -4.0f * alpha * alpha);

            scrollX = (int) (deltaX * dpx);
            scrollY = (int) (deltaY * dpx);
        }

        /**
         * The ramp-down lasts as long as the scroll has run, capped at rampDownDuration and
         * floored at 0, so stopping 200 ms after start with a 500 ms cap gives 200 ms. alpha is
         * read before endTime is set, so it still comes from the ramp-up branch.
         */
        private void requestStop() {
            final long currentAnimationTime = AnimationUtils.currentAnimationTimeMillis();
            int duration = (int) (currentAnimationTime - startTime);
            effectiveRampDownDuration = duration > rampDownDuration ? rampDownDuration :
                    (duration < 0 ? 0 : duration);
            alpha = computeAnimationValue(currentAnimationTime);
            endTime = currentAnimationTime;
        }

    }

    public final ScrollState scrollState = new ScrollState();

    /**
     * ACTION_DOWN resets this, so only the first activation after a touch-down waits for
     * activeDelay; later ones in the same gesture run at once.
     */
    public boolean mRunnablePosted;
    /**
     * While true, down and move events only refresh the deltas that the runnable reads each frame.
     */
    public boolean mActive;
    public boolean mEnabled;
    public boolean mNeedsStart;
    public boolean mSendCancel;

    public final static int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public final View view;

    public final Interpolator interpolator;
    public float[] edgeWeights;
    public float[] maxEdgeValues;
    public float[] accelerations;
    public float[] minVelocities;
    public float[] maxVelocities;

    private static final int EDGE_INSIDE = 0;//offset only while the touch is within the edge
    private static final int EDGE_INSIDE_EXTEND = 1;//like EDGE_INSIDE, full offset before the view while active
    private static final int EDGE_OUTSIDE = 2;//offset only while the touch is before the view

    public int edgeType;
    public int activeDelay;

    public Runnable scrollRunnable;

    public ListAutoScroller(View view) {
        interpolator = new AccelerateInterpolator();
        this.view = view;

        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final float density = metrics.density;

        edgeWeights = new float[]{0, 0};

        maxEdgeValues = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

        accelerations = new float[]{0, 0};

        minVelocities = new float[]{0, 0};
        maxVelocities = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

        //adjustment to different screen densities
        minVelocities[0] = minVelocities[1] = (int) (density * 315 + 0.5f) / 1000f;
        // Both bounds are pixels per millisecond: at density 2 the minimum is 630 / 1000 = 0.63
        // and this maximum 3.15.
        maxVelocities[0] = maxVelocities[1] = (int) (density * 1575 + 0.5f) / 1000f;

        edgeType = EDGE_INSIDE_EXTEND;

        maxEdgeValues[0] = Float.MAX_VALUE;
        maxEdgeValues[1] = Float.MAX_VALUE;

        edgeWeights[0] = defaultEdgeWeight;
        edgeWeights[1] = defaultEdgeWeight;

        accelerations[0] = 0.001f;
        accelerations[1] = 0.001f;

        activeDelay = TAP_TIMEOUT;

        scrollState.rampDownDuration = scrollState.rampUpDuration = 500;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Returns how deep position lies in an edge zone of width d, and 0 when d is 0. Inside modes:
     * position 10 with d 40 gives 0.75, positions at or past d give 0, and negative ones give 1
     * only for EDGE_INSIDE_EXTEND while active. EDGE_OUTSIDE counts only negative positions and
     * can exceed 1: -80 with d 40 gives 2.
     */
    public final float computeEdgeOffset(float position, float d) {
        if (d == 0f) {
            return 0f;
        }
        float offset = 0f;
        switch (edgeType) {
            case EDGE_INSIDE:
            case EDGE_INSIDE_EXTEND:
                if (position < d) {
                    if (position >= 0) {
                        offset = 1 - position / d;
                        return offset;
                    }
                    if (mActive && edgeType == EDGE_INSIDE_EXTEND) {
                        return 1f;
                    }
                }
                break;
            case EDGE_OUTSIDE:
                if (position < 0) {
                    offset = -position / d;
                    return offset;
                }
                break;
            default:
                break;
        }
        return 0f;
    }

    /**
     * Offsets are measured from both ends, pos and size - pos, so a touch near the start scrolls
     * negative and near the end positive; the interpolator squares the offset, and speed is
     * listSize times the acceleration, clamped to the velocity bounds. Example: height 500, weight
     * 0.2, edge 100; y 470 gives 0.7, squared 0.49, times 0.5 is 0.245, raised to the minimum 0.63
     * at density 2.
     */
    public final float computeScrollDelta(int axisIndex, float pos, float size, float listSize) {
        //pos is the touch coordinate within the touched view, size is that view's size,
        //listSize is the size of the scrolled view
        float maxEdgeValue = maxEdgeValues[axisIndex];
        float edgeWeight = edgeWeights[axisIndex];
        final float edge = clamp(size * edgeWeight, 0, maxEdgeValue);

        float ef = computeEdgeOffset(pos, edge);
        float el = computeEdgeOffset(size - pos, edge);

        float value = el - ef;
        final float scrollDirection;
        if (value < 0) {
            value = interpolator.getInterpolation(-value);
            scrollDirection = clamp(-value, -1, 1);
        } else if (value > 0) {
            value = interpolator.getInterpolation(value);
            scrollDirection = clamp(value, -1, 1);
        } else {
            scrollDirection = 0;
        }
        // Returning early keeps the minimum velocity from being applied when the touch is outside
        // both edge zones or the two offsets cancel.
        if (scrollDirection == 0) return 0f;

        float acceleration = accelerations[axisIndex];
        float minVelocity = minVelocities[axisIndex];
        float maxVelocity = maxVelocities[axisIndex];
        float velocity = listSize * acceleration;

        return (scrollDirection > 0) ?
                clamp(scrollDirection * velocity, minVelocity, maxVelocity) :
                -clamp(-scrollDirection * velocity, minVelocity, maxVelocity);
    }

    /**
     * Only the vertical direction is checked, and this must be a ListViewHolder or the cast
     * throws.
     */
    public boolean canScrollInDirection() {
        ScrollState s = scrollState;
        // Dividing by the magnitude yields the sign; a zero delta gives 0/0, which is NaN and
        // casts to 0, meaning no direction.
        int dy = (int) (s.deltaY / Math.abs(s.deltaY));
        int dx = (int) (s.deltaX / Math.abs(s.deltaX));
        boolean move = false;
        if (dy != 0) {
            ListView listView = ((ListViewHolder) this).listView;
            int itemCount = listView.getCount();
            if (itemCount == 0) return false;
            int childCount = listView.getChildCount();
            int firstPosition = listView.getFirstVisiblePosition();

            if (dy > 0) {
                // Are we already showing all items?
                if (firstPosition + childCount < itemCount) {
                    move = true;
                } else {
                    // Last item is visible. Is it entirely visible?
                    final int lastViewBottom = listView.getChildAt(childCount - 1).getBottom();
                    move = lastViewBottom > listView.getHeight();
                }
            } else if (dy < 0) {
                if (firstPosition > 0) {
                    move = true;
                } else {
                    // First item is visible. Is it entirely visible?
                    final int firstViewTop = listView.getChildAt(0).getTop();
                    move = firstViewTop < 0;
                }
            }
        }
        return move;
    }

    /**
     * If the runnable has not run yet, clearing mActive makes its pending run return at once;
     * otherwise the ramp-down begins and the runnable clears mActive once finished() is true.
     */
    public final void updateScrollState() {
        if (mNeedsStart) {
            mActive = false;
        } else {
            scrollState.requestStop();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    updateScrollState();
                    break;
                case MotionEvent.ACTION_DOWN:
                    mSendCancel = true;
                    mRunnablePosted = false;
                case MotionEvent.ACTION_MOVE:
                    float x = computeScrollDelta(0, event.getX(), v.getWidth(), view.getWidth());
                    float y = computeScrollDelta(1, event.getY(), v.getHeight(), view.getHeight());

                    scrollState.deltaX = x;
                    scrollState.deltaY = y;

                    if (!mActive && canScrollInDirection()) {
                        if (scrollRunnable == null) {
                            scrollRunnable = new ScrollRunnable();
                        }
                        mActive = true;
                        mNeedsStart = true;
                        // A synchronous run calls start() at once because mNeedsStart was just
                        // set; its first frame has zero elapsed time, so it scrolls nothing but
                        // starts the loop.
                        if (!mRunnablePosted && activeDelay > 0) {
                            view.postOnAnimationDelayed(scrollRunnable, activeDelay);
                        } else {
                            scrollRunnable.run();
                        }
                        mRunnablePosted = true;
                    }
                    break;
            }
        }

        return false;
    }

    private static final float defaultEdgeWeight = 0.2f;//fraction of the view size used as edge
}
