/*
 * Shows the popup window pinned to the top at full width, then either fades its content in or
 * shows it at once. Any earlier fade is stopped first. When animating, the content starts at alpha
 * 0, animates to 1, and a listener restores the final state and clears the popup's animation
 * reference.
 */
package ixrarex.payment;

import android.view.Gravity;
import android.view.View;

public class PopupShowRunnable implements Runnable {
    public final PopupHost popup;

    public PopupShowRunnable(PopupHost popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.popupWindow.showAtLocation(this.popup.contextView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        this.popup.stopFadeAnimation();
        if (this.popup.shouldAnimate()) {
            // Starting at 0 makes the animation to 1.0 a visible fade-in.
            this.popup.contextView.setAlpha(0.0f);
            ViewAnimation viewAnimation = ViewCompatHelper.animate(this.popup.contextView);
            viewAnimation.alpha2(1.0f);
            // Stored on the popup so that stopFadeAnimation and the end listener can reach the
            // animation.
            this.popup.fadeAnimation = viewAnimation;
            ViewAnimation viewAnimation2 = this.popup.fadeAnimation;
            ViewLifecycleListener listener = new EmptyViewListener() {
                @Override
                public void onViewHidden(View view) {
                    // Sets alpha to 1, detaches this listener and clears the reference, so a later
                    // stopFadeAnimation does not find a finished animation.
                    PopupShowRunnable.this.popup.contextView.setAlpha(1.0f);
                    PopupShowRunnable.this.popup.fadeAnimation.setListener2(null);
                    PopupShowRunnable.this.popup.fadeAnimation = null;
                }

                @Override
                public void onViewRemoved(View view) {
                    PopupShowRunnable.this.popup.contextView.setVisibility(View.VISIBLE);
                }
            };
            // The listener is attached only while the animation's view reference still returns a
            // view. Otherwise the fade runs without cleanup.
            View view = viewAnimation2.viewRef.get();
            if (view != null) {
                viewAnimation2.applyListener(view, listener);
            }
        } else {
            // Without animation the content is shown fully opaque and visible straight away.
            this.popup.contextView.setAlpha(1.0f);
            this.popup.contextView.setVisibility(View.VISIBLE);
        }
    }
}
