package ixrarex.payment;

import android.view.View;

/**
 * Callbacks for a view being shown, hidden or removed.
 */
public interface ViewLifecycleListener {

    void onViewShown(View view);

    void onViewHidden(View view);

    void onViewRemoved(View view);
}
