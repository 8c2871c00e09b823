package ixrarex.payment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Starts the transition of every layer of a status picture that is a TransitionDrawable; other
 * layers stay as drawn.
 */
public class LayerDrawableAnimator implements CompletionCallback {

    /** Length of one layer's transition, in milliseconds. */
    public static final int DURATION_MS = 1000;

    public final LayerDrawable drawable;

    public LayerDrawableAnimator(LayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onComplete() {
        for (int i = 0; i < drawable.getNumberOfLayers(); i++) {
            Drawable layer = drawable.getDrawable(i);
            if (layer instanceof TransitionDrawable) {
                ((TransitionDrawable) layer).startTransition(DURATION_MS);
            }
        }
    }
}
