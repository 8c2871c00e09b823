/*
 * Finishes a RecyclerView item removal once its animation ends. The listener detaches itself from
 * the animator, restores the view's alpha and reports the removal to the DefaultItemAnimator. It
 * then removes the holder from the pending removals and lets the animator finish if nothing else
 * is running.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class ItemRemoveAnimatorListener extends AnimatorListenerAdapter {
  public final DefaultItemAnimator adapter;
  public final RecyclerView.ViewHolder holder;
  public final ViewPropertyAnimator animator;
  public final View itemView;

  public ItemRemoveAnimatorListener(DefaultItemAnimator adapter, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator animate, View view) {
    this.adapter = adapter;
    this.holder = viewHolder;
    this.animator = animate;
    this.itemView = view;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    Objects.requireNonNull(this.adapter);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Clearing the listener first keeps this callback from running again if the same
    // ViewPropertyAnimator animates the view later.
    this.animator.setListener(null);
    // The view may be recycled and shown again, so its alpha goes back to fully opaque before the
    // removal is reported.
    this.itemView.setAlpha(1.0F);
    this.adapter.dispatchRemoveFinished(this.holder);
    this.adapter.pendingRemovals.remove(this.holder);
    // Runs last so the idle check already sees this holder gone from pendingRemovals.
    this.adapter.finishIfIdle();
  }
}
