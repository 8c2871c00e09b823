/*
 * When the content frame leaves the window, tells the owning CompatDelegate to dismiss its popups;
 * attaching to a window does nothing.
 */
package ixrarex.payment;

import android.support.v7.widget.ContentFrameLayout;

public class FrameLayoutListener implements ContentFrameLayout.OnAttachListener {
    public final CompatDelegate owner;

    public FrameLayoutListener(CompatDelegate appCompatDelegateImpl) {
        this.owner = appCompatDelegateImpl;
    }

    @Override
    public void onAttachedFromWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
        this.owner.dismissPopups();
    }
}
