/*
 * Declares nested-scroll callbacks in the shape of Android's nested scrolling parent calls, each
 * taking an extra int type argument.
 */
package ixrarex.payment;

import android.view.View;

public interface NestedScrollCallbacks {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * The implementation reports the scroll it takes before the child by writing into consumed.
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
