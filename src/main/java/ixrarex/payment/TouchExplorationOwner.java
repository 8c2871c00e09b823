package ixrarex.payment;

import android.view.View;

/**
 * A view whose touch handling follows the accessibility service's touch exploration: while
 * exploration is on, the view takes focus instead of clicks, so that it can be read out.
 */
public final class TouchExplorationOwner {

    /**
     * The owner's side of a TouchExplorationListener: the view that it updates.
     */
    public static class Listener implements Placeholder2 {
        public final View outer;

        public Listener(View outer) {
            this.outer = outer;
        }
    }

    public static void onTouchExplorationChanged(View view, boolean enabled) {
        view.setClickable(!enabled);
        view.setFocusable(enabled);
    }
}
