/*
 * Listens to the view animation for one item change in DefaultItemAnimator. When the animation
 * ends, it detaches itself and resets the item view to full opacity and zero translation. It then
 * reports the change as finished for the new holder and removes that holder from the animator's
 * running changes. Finally it lets the animator finish if nothing else is running.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {

    public final DefaultItemAnimator adapter;
    public final DefaultItemAnimator.ChangeInfo info;
    public final ViewPropertyAnimator animator;
    public final View itemView;

    @Override
    public void onAnimationStart(Animator animation) {
        DefaultItemAnimator adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.info.newHolder;
        Objects.requireNonNull(adapter);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listener first keeps this callback from firing on later animations of the
        // same ViewPropertyAnimator.
        this.animator.setListener(null);
        View view = this.itemView;
        // Restores the neutral state so the view does not stay faded or shifted after the
        // animation.
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        DefaultItemAnimator itemAnimator = this.adapter;
        RecyclerView.ViewHolder holder = this.info.newHolder;
        itemAnimator.dispatchChangeFinished(holder, false);
        // Removed before finishIfIdle so that check no longer counts this change as
        // running.
        this.adapter.changeAnimations.remove(this.info.newHolder);
        this.adapter.finishIfIdle();
    }

    public RemoveAnimatorListener(DefaultItemAnimator adapter, DefaultItemAnimator.ChangeInfo info, ViewPropertyAnimator animator, View itemView) {
        super();
        this.adapter = adapter;
        this.info = info;
        this.animator = animator;
        this.itemView = itemView;
    }
}
