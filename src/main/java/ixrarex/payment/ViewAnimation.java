/*
 * Holds a View through a WeakReference and forwards alpha, duration, translationY, listener and
 * update-listener settings to that view's ViewPropertyAnimator. Every method first resolves the
 * reference and does nothing once the view is gone. The setters return this so calls can be
 * chained.
 */
package ixrarex.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Utility class to apply common ViewPropertyAnimator settings safely via WeakReference.
 */
public final class ViewAnimation {
    public int listenerId = -1;
    public WeakReference<View> viewRef;

    public ViewAnimation(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimation alpha2(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
        return this;
    }

    public void cancel2() {
        View view = viewRef.get();
        if (view != null) {
            // Stops the view's running and pending property animations.
            view.animate().cancel();
        }
    }

    public ViewAnimation duration(long durationMs) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(durationMs);
        }
        return this;
    }

    public ViewAnimation setListener2(final ViewLifecycleListener listener) {
        View view = viewRef.get();
        if (view != null) {
            // The resolved view is passed on, so applyListener holds a strong reference for the
            // rest of the call.
            applyListener(view, listener);
        }
        return this;
    }

    public final void applyListener(final View view, final ViewLifecycleListener listener) {
        // Cancel maps to onViewShown, end to onViewHidden and start to onViewRemoved.
        // Animator.cancel also calls onAnimationEnd, so a cancelled animation reports onViewShown
        // and then onViewHidden.
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onViewShown(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onViewHidden(view);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onViewRemoved(view);
                }
            });
        } else {
            // A null listener clears any listener set earlier, since ViewPropertyAnimator keeps it
            // for later animations on the same view.
            view.animate().setListener(null);
        }
    }

    public ViewAnimation setUpdateListener2(final AnimatorUpdateCallback callback) {
        View view = viewRef.get();
        if (view != null) {
            // A null callback clears the update listener. Otherwise the parent of the callback's
            // container is invalidated on every frame.
            ValueAnimator.AnimatorUpdateListener listener = callback != null ? new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ((View) callback.getContainer().getParent()).invalidate();
                }
            } : null;
            view.animate().setUpdateListener(listener);
        }
        return this;
    }

    public ViewAnimation translationY2(float ty) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(ty);
        }
        return this;
    }
}
