/*
 * Finishes a fragment's exit animation. When the animator ends, the view's transition in the
 * container is closed and the fragment's animator reference is cleared. If the fragment had an
 * animator and its view has left the container, the fragment then moves to its target state.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class TransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;

    public final View view;

    public final FragmentHostManager host;

    public final BaseFragment fragment;

    public TransitionEndListener(FragmentHostManager host, final ViewGroup container, View view, BaseFragment fragment) {
        this.host = host;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.endViewTransition(view);
        final Animator animator = fragment.getAnimator();
        fragment.setAnimator(null);
        // indexOfChild returns -1 only once the view is no longer a child, so a view still in the
        // container triggers no state change.
        if (animator != null && container.indexOfChild(view) < 0) {
            host.moveToState(fragment, fragment.getTargetState(), 0, 0, false);
        }
    }
}
