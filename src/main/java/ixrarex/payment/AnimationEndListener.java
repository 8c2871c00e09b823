/*
 * Cleans up after a RecyclerView item change animation. When the ViewPropertyAnimator ends, the
 * listener detaches itself and resets the view's alpha and translation to their resting values. It
 * then reports the change finished for the old holder and lets the parent DefaultItemAnimator
 * finish if nothing else is running.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final DefaultItemAnimator.ChangeInfo holder;
    public final DefaultItemAnimator parent;
    public final View itemView;

    public AnimationEndListener(DefaultItemAnimator parent, DefaultItemAnimator.ChangeInfo holder, ViewPropertyAnimator animator, View itemView) {
        this.parent = parent;
        this.holder = holder;
        this.animator = animator;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        DefaultItemAnimator parent = this.parent;
        RecyclerView.ViewHolder viewHolder = this.holder.oldHolder;
        // The start callback's only effect is this check, which throws NullPointerException if
        // parent is null.
        Objects.requireNonNull(parent);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listener keeps this object from firing again on a later animation of the
        // same view.
        this.animator.setListener(null);
        // Alpha 1 and zero offsets return the view to its resting state, so a recycled view does
        // not keep animated values.
        this.itemView.setAlpha(1.0F);
        this.itemView.setTranslationX(0.0F);
        this.itemView.setTranslationY(0.0F);
        // The flag true marks this as the old item's side of the change.
        this.parent.dispatchChangeFinished(this.holder.oldHolder, true);
        // Removed before finishIfIdle, so that check no longer counts this item as running.
        this.parent.changeAnimations.remove(this.holder.oldHolder);
        this.parent.finishIfIdle();
    }
}
