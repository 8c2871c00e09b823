package ixrarex.payment;

import android.content.Context;

/**
 * The model of a screen shown by a LayoutFragment: it names the layout to inflate, and is started
 * and stopped with the fragment.
 */
public interface ScreenModel {

    int getLayoutId();

    /**
     * Starts whatever the screen runs while visible (animations, timers). A model that runs
     * nothing keeps this.
     */
    default void start(Context context) {
    }

    default void stop() {
    }
}
