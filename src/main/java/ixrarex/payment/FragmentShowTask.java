/*
 * Runnable that hides the operation container and shows the view pager in the host activity. It
 * then clears the current screen's list flag, sets that screen's loading state and refreshes the
 * host.
 */
package ixrarex.payment;

import android.view.View;

import app.ixrarex.payment.PagerController;

import ru.fenvavo.softpos.alfaru.R;

public final class FragmentShowTask implements Runnable {
    public final PagerController host;
    public final boolean showPager;

    @Override
    public final void run() {
        PagerController host = this.host;
        boolean showPager = this.showPager;
        // The operation container hides and the pager appears.
        host.activity.findViewById(R.id.operation_fragment_container).setVisibility(View.GONE);
        host.activity.findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
        ProgressScreen screen;
        ProgressScreen progressScreen = screen = host.currentScreen();
        // The current screen must be an OperationsListFragment, or this cast throws
        // ClassCastException.
        OperationsListFragment fragment = (OperationsListFragment) screen;
        fragment.listState.flagA = false;
        progressScreen.setLoading(showPager);
        host.update();
    }

    public FragmentShowTask(PagerController host, boolean showPager) {
        this.host = host;
        this.showPager = showPager;
    }
}
