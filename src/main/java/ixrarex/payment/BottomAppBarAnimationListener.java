/*
 * Makes a bottom app bar call its A once an animation ends, unless that animation was cancelled.
 * The bar, menu view, index and direction flag given at construction are passed to A unchanged.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.v7.widget.ActionMenuView;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public boolean done;
    public final boolean animateIn;
    public final ActionMenuView view;
    public final BottomAppBar bar;
    public final int index;

    public BottomAppBarAnimationListener(BottomAppBar bar, ActionMenuView view, int index, boolean animateIn) {
        this.bar = bar;
        this.view = view;
        this.index = index;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationCancel before onAnimationEnd, so done is already set by then
        // and a cancelled animation skips the call.
        if (!done) {
            bar.A(view, index, animateIn);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        done = true;
    }
}
