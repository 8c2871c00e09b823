/*
 * Animator listener that, when an animation ends, closes the container's pending view transition,
 * detaches itself from the animator, and hides the fragment's view if one exists.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class HideViewOnEndListener extends AnimatorListenerAdapter {

        public final ViewGroup container;
        public final View transitionView;
        public final BaseFragment fragment;
    
        /**
         * The transition argument is not kept by this listener.
         */
        public HideViewOnEndListener(AnimationController transition, ViewGroup container, View transitionView, BaseFragment fragment) {
            this.container = container;
            this.transitionView = transitionView;
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // This pairs with startViewTransition, so the container stops holding the view it kept
            // drawn during the animation.
            container.endViewTransition(transitionView);
            animation.removeListener(this);
            // getView returns null once the fragment's view is gone. The check avoids a
            // NullPointerException in that case.
            if(fragment.getView() != null)
            	fragment.getView().setVisibility(View.GONE);
        }
    }
