package ixrarex.payment;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Moves a view so that its position, measured from a recorded layout position, matches the stored
 * top and left offsets.
 */
public class ViewOffsetHelper {
    public final View view;

    /**
     * The layout fields hold the view's recorded position; the offset fields hold the displacement
     * to keep from it.
     */
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // Aplica os offsets calculados.
    public final void applyOffsets() {
        // Only the difference is applied. With layoutTop 100, offsetTop 20 and a current top of
        // 110, the move is 10, which puts the top at 120.
        var moveY = offsetTop - (view.getTop() - layoutTop);
        WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
        view.offsetTopAndBottom(moveY);

        // The horizontal move uses the same rule against layoutLeft and offsetLeft.
        var moveX = offsetLeft - (view.getLeft() - layoutLeft);
        view.offsetLeftAndRight(moveX);
    }
}
