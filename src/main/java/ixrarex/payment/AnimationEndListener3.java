/*
 * Ends a fragment animation in two steps: it first forwards the end event to the wrapped listener,
 * then posts work to the container that clears the fragment's animating view and moves the
 * fragment to its target state.
 */
package ixrarex.payment;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class AnimationEndListener3 extends FragmentController.AnimationListenerWrapper {
    public final FragmentController transition;
    public final ViewGroup container;
    public final BaseFragment fragment;

    public AnimationEndListener3(FragmentController controller, Animation.AnimationListener listener, ViewGroup container, BaseFragment fragment) {
        super(listener);
        this.transition = controller;
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        Animation.AnimationListener listener = wrappedListener;
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
        // Posting runs the state change later on the container's message queue, after this
        // callback returns.
        container.post(new Runnable() {
            @Override
            public void run() {
                // If the animating view was already cleared, the move is skipped, so one clear
                // leads to at most one move.
                if (fragment.getAnimatingView() != null) {
                    fragment.setAnimatingView(null);
                    transition.moveToState(fragment, fragment.getTargetState(), 0, 0, false);
                }
            }
        });
    }
}
