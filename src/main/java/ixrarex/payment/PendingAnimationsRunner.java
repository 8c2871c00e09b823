/*
 * Starts one batch of queued change animations for a RecyclerView item animator. For each change,
 * the old item view slides by the change's offset while fading to transparent. The new item view
 * slides to zero translation while fading to opaque. Each animated holder is recorded in the
 * animator's changeAnimations before its animation starts, and per-view listeners handle the end.
 * Once the whole batch has started, the list is emptied and taken out of changesPending.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Objects;

public class PendingAnimationsRunner implements Runnable {
    public final DefaultItemAnimator itemAnimator;
    public final ArrayList pendingAnimations;

    public PendingAnimationsRunner(DefaultItemAnimator itemAnimator, ArrayList pendingAnimations) {
        this.itemAnimator = itemAnimator;
        this.pendingAnimations = pendingAnimations;
    }

    @Override
    public void run() {
        for (DefaultItemAnimator.ChangeInfo changeItem : (ArrayList<DefaultItemAnimator.ChangeInfo>) pendingAnimations) {
            DefaultItemAnimator changeData = this.itemAnimator;
            Objects.requireNonNull(changeData);
            RecyclerView.ViewHolder oldHolder = changeItem.oldHolder;
            View newView = null;
            View oldView;
            // Either holder may be null, and that side then gets no animation.
            if (oldHolder == null) {
                oldView = null;
            } else {
                oldView = oldHolder.itemView;
            }
            RecyclerView.ViewHolder newHolder = changeItem.newHolder;
            if (newHolder != null) {
                newView = newHolder.itemView;
            }
            if (oldView != null) {
                // Both halves use getChangeDuration, so the old and new views of one change move
                // in step.
                ViewPropertyAnimator oldViewAnim = oldView.animate().setDuration(changeData.getChangeDuration());
                changeData.changeAnimations.add(changeItem.oldHolder);
                // Offset is the position delta: fromX 10 and toX 50 give translationX 40.
                oldViewAnim.translationX(changeItem.toX - changeItem.fromX);
                oldViewAnim.translationY(changeItem.toY - changeItem.fromY);
                oldViewAnim.alpha(0.0F).setListener(new AnimationEndListener(changeData, changeItem, oldViewAnim, oldView)).start();
            }
            if (newView != null) {
                ViewPropertyAnimator newViewAnim = newView.animate();
                changeData.changeAnimations.add(changeItem.newHolder);
                // Ends at no translation and full alpha, so the new view settles where it is laid
                // out.
                newViewAnim.translationX(0.0F).translationY(0.0F).setDuration(changeData.getChangeDuration()).alpha(1.0F)
                        .setListener(new RemoveAnimatorListener(changeData, changeItem, newViewAnim, newView)).start();
            }
        }
        // Empties the batch, then removes this list from the animator's pending batches so it is
        // not started twice.
        this.pendingAnimations.clear();
        this.itemAnimator.changesPending.remove(this.pendingAnimations);
    }
}
