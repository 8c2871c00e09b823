package ixrarex.payment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds the popup window that shows an action mode's bar over the window, and the fade-in
 * animation of that bar while it runs.
 */
public class PopupHost {
    public PopupWindow popupWindow;
    public View contextView;
    public ViewAnimation fadeAnimation;

    /**
     * Cancels a running fade, so that a new one can start from the bar's current state.
     */
    public void stopFadeAnimation() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel2();
        }
    }

    /**
     * The bar fades in only once its view has been laid out; before that it just appears.
     */
    public boolean shouldAnimate() {
        return contextView != null && contextView.isLaidOut();
    }
}
