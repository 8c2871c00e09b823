/*
 * Visibility transition that fades views by animating their transition alpha rather than their
 * regular alpha. Captured start values record each view's transition alpha. onDisappear reads that
 * value back and animates from there down to zero. fadeAnimator sets the starting alpha and
 * attaches a FadeAnimatorListener that may give the view a hardware layer for the run. It also
 * registers a transition listener that restores full alpha when the transition ends.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.support.transition.TransitionValues;
import android.support.transition.Visibility;

import java.util.WeakHashMap;

public class FadeTransition extends Visibility {

    public FadeTransition(int fadingMode) {
        // Only the two low bits may be set, so modes 0 to 3 are accepted, while 4 or any higher
        // bit throws.
        if ((fadingMode & ~3) != 0) {
            throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
        }
        setMode(fadingMode);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        ViewAlphaHelper viewUtils = ViewAlphaUtils.helper;
        // Falls back to fully opaque when no start values were captured or they lack the alpha
        // key; such a view fades from 1 to 0.
        float startAlpha = 1.0f;
        if (startValues != null) {
            Float startAlphaFloat = (Float) startValues.values.get("android:fade:transitionAlpha");
            if (startAlphaFloat != null) {
                startAlpha = startAlphaFloat;
            }
        }
        float endAlpha = 0f;
        return fadeAnimator(view, startAlpha, endAlpha);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        // The key must match the one onDisappear reads, or every disappearing view would start its
        // fade from 1.
        transitionValues.values.put("android:fade:transitionAlpha", ViewAlphaUtils.getTransitionAlpha(transitionValues.view));
    }

    public final Animator fadeAnimator(final View view, float startAlpha, float endAlpha) {
        // Equal start and end alpha need no animation, so null is returned and no animator is
        // built for this view.
        if (startAlpha == endAlpha) {
            return null;
        }
        // Setting the start alpha first keeps the view from showing its old alpha before the
        // animator's first frame.
        ViewAlphaUtils.setTransitionAlpha(view, startAlpha);
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, ViewAlphaUtils.TRANSITION_ALPHA, endAlpha);
        FadeAnimatorListener listener = new FadeAnimatorListener(view);
        anim.addListener(listener);
        // When the transition ends, this listener resets alpha to 1 and removes itself, so it
        // fires once per fadeAnimator call.
        addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                ViewAlphaUtils.setTransitionAlpha(view, 1f);
                transition.removeListener(this);
            }
        });
        return anim;
    }

    public static class FadeAnimatorListener extends AnimatorListenerAdapter {
        public final View view;
        /**
         * Set only when this listener gave the view a hardware layer, so onAnimationEnd undoes
         * only its own change.
         */
        public boolean layerChanged = false;

        public FadeAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
            // A layer is added only to views with overlapping content that have no layer yet; a
            // view with an existing layer type keeps it.
            if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
                layerChanged = true;
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            ViewAlphaUtils.setTransitionAlpha(view, 1f);
            if (layerChanged) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }
}
