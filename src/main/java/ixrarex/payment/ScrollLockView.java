/*
 * A ScrollView whose scrolling and touch handling switch off while scrollEnabled is false: each
 * override then reports no scrolling and leaves touches unintercepted and unhandled.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollLockView extends ScrollView {
    /**
     * Read on every call, so a change takes effect at the next event or scroll check.
     */
    public boolean scrollEnabled = true;

    public ScrollLockView(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scrollEnabled && super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
