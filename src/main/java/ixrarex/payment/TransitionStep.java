package ixrarex.payment;

import android.graphics.drawable.TransitionDrawable;

/**
 * One picture of a button cross-fade loop (TransitionButtonsAnimator): an ItemEntry under the
 * name that animator uses.
 */
public class TransitionStep extends ItemEntry {

    public TransitionStep(TransitionDrawable drawable, int repeatCount) {
        super(drawable, repeatCount);
    }
}
