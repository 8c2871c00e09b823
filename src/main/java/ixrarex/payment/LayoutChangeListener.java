/*
 * Callback receiving a view's new bounds, ordered top, right, left, bottom.
 */
package ixrarex.payment;

import android.view.View;

public interface LayoutChangeListener {
    void onLayoutChange(View view, int newTop, int newRight, int newLeft, int newBottom);
}
