package ixrarex.payment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so the page under it cannot be tapped.
 */
public enum TouchBlocker implements View.OnTouchListener {
    INSTANCE;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
