/*
 * Passes the stored target view to the callback once the animator reports its end.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import T_T.ixrarex.T_T.AnimationOwner;

public class AnimationEndListener4 extends AnimatorListenerAdapter {

    public final ViewCallback callback;
    public final View target;

    /**
     * All other animator events fall to AnimatorListenerAdapter's empty defaults, so only the end
     * reaches the callback.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onViewReady(target);
    }

    public AnimationEndListener4(AnimationOwner owner, ViewCallback callback, View view) {
        this.callback = callback;
        this.target = view;
    }
}
