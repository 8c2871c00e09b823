package ixrarex.payment;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.WeakHashMap;

public class ShowListener extends EmptyViewListener {

    /**
     * Holder class referencing the {@link View} and the
     * animation to be used.
     */
    public final PopupHost holder;

    /**
     * Custom constructor, using the running {@code viewHolder}
     * reference.
     *
     *
     * @param viewHolder the custom {@link PopupHost} implementation
     *                   instance.
     */
    public ShowListener(PopupHost viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onViewShown(View view) {
        // Acts on holder.contextView, not on the view argument.
        holder.contextView.setVisibility(View.VISIBLE);

        // Lets accessibility services know the window content changed.
        holder.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // Insets are reapplied only when the parent is a View. Other parent types are skipped.
        if(holder.contextView.getParent() instanceof View) {
            View parent = (View) holder.contextView.getParent();
            WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
            parent.requestApplyInsets();
        }
    }

    @Override
    public void onViewHidden(View view) {
        holder.contextView.setAlpha(1.f);
        // The listener is cleared before the reference is dropped, since it cannot be reached
        // afterwards. Resetting the alpha lets a later show start fully opaque.
        holder.fadeAnimation.setListener2(null);
        holder.fadeAnimation = null;
    }
}
