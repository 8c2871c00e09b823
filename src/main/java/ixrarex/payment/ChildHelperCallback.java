/*
 * Adapts a RecyclerView to ChildViewHelper.Callback by passing child lookup and count straight to
 * it, and by detaching a child at a given offset.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildHelperCallback implements ChildViewHelper.Callback {
    public final RecyclerView recyclerView;

    public ChildHelperCallback(RecyclerView recyclerView) {
        this.recyclerView=recyclerView;
    }

    @Override
    public View getChildAt(int offset) {
        return recyclerView.getChildAt(offset);
    }

    @Override
    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    @Override
    public void detachViewFromParent(int offset) {
        final View view = recyclerView.getChildAt(offset);
        if (view != null) {
            recyclerView.p(view);
            // Clear any animation information.
            view.clearAnimation();
        }
        // Called even when no child was found at the offset.
        recyclerView.removeViewAt(offset);
    }
}
