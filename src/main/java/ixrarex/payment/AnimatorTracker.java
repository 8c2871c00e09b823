/*
 * Keeps owner's list of running animators current: an animator joins owner.animators when it
 * starts, and on end it leaves both that list and set.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorTracker extends AnimatorListenerAdapter {

    public final AnimatedTransition owner;

    public final AnimatorMap set;

    public AnimatorTracker(AnimatedTransition owner, AnimatorMap set) {
        this.owner = owner;
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animators.add(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelled animators also reach onAnimationEnd, so they are dropped here too.
        set.remove(animation);
        owner.animators.remove(animation);
    }
}
