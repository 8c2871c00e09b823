/*
 * Runs an action once, just before the view's next draw. attach builds the listener and registers
 * it for both pre-draw and attach-state events. onPreDraw unregisters the listener and then runs
 * the action, returning true so that frame still draws. If the view is detached first, the
 * listener removes itself and the action does not run.
 */
package ixrarex.payment;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener {
    public final View view;

    public final Runnable action;

    public ViewTreeObserver observer;

    public PreDrawListener(final View view, final Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static PreDrawListener attach(final View view, final Runnable action) {
        final PreDrawListener listener = new PreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        return listener;
    }

    /**
     * A ViewTreeObserver that is no longer alive cannot be used, so removal falls back to the
     * view's current observer; onViewAttachedToWindow keeps the cached one up to date.
     */
    public void detach() {
        (observer.isAlive() ? observer : view.getViewTreeObserver())
                .removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        detach();
        action.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(final View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(final View v) {
        detach();
    }
}
