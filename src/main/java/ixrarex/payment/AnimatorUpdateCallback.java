package ixrarex.payment;

import android.view.View;

/**
 * What ViewAnimation.setUpdateListener2 is given: the host whose container's parent is redrawn on
 * every animation frame.
 */
public interface AnimatorUpdateCallback {
    View getContainer();
}
