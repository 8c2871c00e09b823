/*
 * A Runnable that calls w5.c with the two stored d5 states, the animated flag, the w7 value and
 * false. Then, when a view is present, it calls the callback's j with that view and the bounds.
 */
package ixrarex.payment;

import android.graphics.Rect;
import android.view.View;

import T_T.ixrarex.T_T.b6;
import T_T.ixrarex.T_T.d5;
import T_T.ixrarex.T_T.w5;
import T_T.ixrarex.T_T.w7;

public final class TransitionRunnable implements Runnable {

    public final d5 fromState, toState;
    public final boolean animated;
    public final w7 transition;
    public final View view;
    public final Rect bounds;
    public final b6 callback;

    /**
     * Note the argument order: the callback comes before the rect, while the fields declare bounds
     * before callback.
     */
    public TransitionRunnable(d5 givenState, d5 currentState, boolean z, w7 fragmentTransition, View view, b6 animationCallback, Rect rect) {
        this.fromState = givenState;
        this.toState = currentState;
        this.animated = z;
        this.transition = fragmentTransition;
        this.view = view;
        this.callback = animationCallback;
        this.bounds = rect;
    }

    @Override
    public void run() {
        w5.c(
                this.fromState,
                this.toState,
                this.animated,
                this.transition,
                false
        );
        // A null view skips the callback, so callback may be null only when view is also null.
        if (this.view != null)
            this.callback.j(this.view, this.bounds);
    }
}
