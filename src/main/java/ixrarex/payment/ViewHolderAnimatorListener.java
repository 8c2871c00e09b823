package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class ViewHolderAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final DefaultItemAnimator itemAnimator;
    public final View view;

    public ViewHolderAnimatorListener(DefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator viewAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Puts alpha back to fully opaque so a cancelled animation leaves nothing
        // half-transparent.
        this.view.setAlpha(1.0F);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clears the listener first, because the ViewPropertyAnimator is shared and would
        // otherwise call this listener again for later animations.
        this.viewAnimator.setListener(null);
        this.itemAnimator.dispatchAddFinished(this.holder);
        // The holder leaves addAnimations before finishIfIdle, so that check no longer
        // counts it as running.
        this.itemAnimator.addAnimations.remove(this.holder);
        this.itemAnimator.finishIfIdle();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.itemAnimator);
    }
}
