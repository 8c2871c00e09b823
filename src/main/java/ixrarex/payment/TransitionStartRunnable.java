/*
 * Runnable that retargets transitions when run. The main transition loses inFragment as a target,
 * and the entering views that TransitionUtils collects are appended to targetViews. The shared
 * views list is then cut down to inFragment alone.
 */
package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;

public final class TransitionStartRunnable implements Runnable {

    public final Object transition;
    public final TransitionSupport transitionImpl;
    public final ArrayList<View> sharedViews;
    public final View inFragment;
    public final BaseFragment namedViews;
    public final ArrayList<View> sourceViews;
    public final ArrayList<View> targetViews;
    public final Object overlayTransition;

    /**
     * The groupedViews argument becomes the sharedViews field; parameter order and field order
     * differ.
     */
    public TransitionStartRunnable(Object transition, TransitionSupport impl, View inFragment,
                                   BaseFragment namedViews, ArrayList<View> sourceViews,
                                   ArrayList<View> targetViews, ArrayList<View> groupedViews, Object overlayTransition) {
        this.transition = transition;
        this.transitionImpl = impl;
        this.inFragment = inFragment;
        this.namedViews = namedViews;
        this.sourceViews = sourceViews;
        this.targetViews = targetViews;
        this.sharedViews = groupedViews;
        this.overlayTransition = overlayTransition;
    }

    @Override
    public void run() {
        if (this.transition != null) {
            this.transitionImpl.removeTarget(this.transition, this.inFragment);
            ArrayList<View> tempSharedViews = TransitionUtils.collectEnteringViews(this.transitionImpl, this.transition,
                    this.namedViews, this.sourceViews, this.inFragment);
            this.targetViews.addAll(tempSharedViews);
        }

        // A null shared list skips this whole step, the overlay included.
        if (this.sharedViews != null) {
            if (this.overlayTransition != null) {
                ArrayList<View> tempExit = new ArrayList<>();
                tempExit.add(this.inFragment);
                // Must run before the clear below, since replaceTargets swaps the views still held
                // in sharedViews for inFragment.
                this.transitionImpl.replaceTargets(this.overlayTransition, this.sharedViews, tempExit);
            }
            // After this, sharedViews holds exactly one element, inFragment.
            this.sharedViews.clear();
            this.sharedViews.add(this.inFragment);
        }
    }
}
