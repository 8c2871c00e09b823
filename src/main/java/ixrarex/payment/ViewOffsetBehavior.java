/*
 * CoordinatorLayout behavior that lays a child out normally, then shifts it vertically through a
 * ViewOffsetHelper created on first layout. An offset set before that helper exists waits in
 * pendingOffset and is applied after the next layout.
 */
package ixrarex.payment;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int pendingOffset;

    public ViewOffsetBehavior() {
        pendingOffset = 0;
    }

    public ViewOffsetBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Records the laid-out top and left as the base for the offsets, then reapplies the
        // offsets already stored.
        offsetHelper.layoutTop = offsetHelper.view.getTop();
        offsetHelper.layoutLeft = offsetHelper.view.getLeft();
        offsetHelper.applyOffsets();
        // Zero means nothing is pending. For example, a pending 40 sets offsetTop to 40, reapplies
        // it, then resets to 0 so it is used only once.
        if (pendingOffset != 0) {
            if (offsetHelper.offsetTop != pendingOffset) {
                offsetHelper.offsetTop = pendingOffset;
                offsetHelper.applyOffsets();
            }
            pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(final CoordinatorLayout coordinatorLayout, final V child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    public int getTopAndBottomOffset() {
        return offsetHelper != null ? offsetHelper.offsetTop : 0;
    }

    /**
     * Returns true only when the helper exists and the offset actually changes. Before the first
     * layout, the offset is kept as pending and false is returned.
     */
    public boolean setTopAndBottomOffset(final int offset) {
        boolean changed = false;
        if (offsetHelper != null) {
            if (offsetHelper.offsetTop != offset) {
                offsetHelper.offsetTop = offset;
                offsetHelper.applyOffsets();
                changed = true;
            }
            return changed;
        }
        pendingOffset = offset;
        return false;
    }

    public ViewOffsetHelper offsetHelper;
}
