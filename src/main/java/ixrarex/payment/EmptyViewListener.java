/*
 * ViewLifecycleListener whose shown, hidden and removed callbacks all do nothing.
 */
package ixrarex.payment;

import android.view.View;

public class EmptyViewListener implements ViewLifecycleListener {
    @Override
    public void onViewShown(View view) {}
    @Override
    public void onViewHidden(View view) {}
    @Override
    public void onViewRemoved(View view) {}
}
