/*
 * Listens to one move animation of a RecyclerView item for DefaultItemAnimator: on cancel it snaps
 * the view back to zero translation, and on end it detaches itself, reports the move finished,
 * drops the holder from moveAnimations and calls finishIfIdle.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final int deltaX;
    public final int deltaY;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimation;
    public final DefaultItemAnimator itemAnimator;

    public ItemAnimatorListener(DefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewAnimation) {
        super();
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimation = viewAnimation;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only axes that moved are reset, so a move with deltaY 0 leaves translationY untouched;
        // Android still calls onAnimationEnd after a cancel, so the bookkeeping there runs in both
        // cases.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps a later animation that reuses this
        // ViewPropertyAnimator from calling back here.
        this.viewAnimation.setListener(null);
        this.itemAnimator.dispatchMoveFinished(this.holder);
        this.itemAnimator.moveAnimations.remove(this.holder);
        this.itemAnimator.finishIfIdle();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts
    }
}
