/*
 * Single-method callback that is handed a Rect through onRectChanged.
 */
package ixrarex.payment;

import android.graphics.Rect;

public interface RectListener {
    void onRectChanged(Rect rect);
}
