/*
 * Callback pair invoked when a View is attached to or detached from a window.
 */
package ixrarex.payment;

import android.view.View;

public interface WindowAttachListener {
    void onViewAttachedToWindow(View v);
    void onViewDetachedFromWindow(View v);
}
