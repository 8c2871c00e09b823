package ixrarex.payment;

import android.graphics.drawable.TransitionDrawable;

/**
 * One picture of a cross-fade loop and how many forward-and-back cycles it plays before the next.
 */
public class ItemEntry {
    public final TransitionDrawable drawable;
    public final int repeatCount;

    public ItemEntry(TransitionDrawable drawable, int repeatCount) {
        this.drawable = drawable;
        this.repeatCount = repeatCount;
    }
}
