/*
 * Reacts to page selection in a ViewPager. It fetches the fragment at the selected position
 * through the adapter, reports its simple class name as a screen, and clears the loading state of
 * a ProgressScreen only when that screen's display model is the host's current one.
 */
package ixrarex.payment;

import android.support.v4.view.ViewPager;

import app.ixrarex.payment.TabsPagerAdapter;

public class FragmentPageListener implements ViewPager.OnPageChangeListener {
    public final PageHost host;
    public final TabsPagerAdapter adapter;

    public FragmentPageListener(PageHost host, TabsPagerAdapter adapter) {
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int i) {
        // instantiateItem with the host's page container returns the fragment for position i; the
        // cast assumes that every page is a BaseFragment.
        BaseFragment item = (BaseFragment) this.adapter.instantiateItem(this.host.pageContainer, i);
        AnalyticsTracker.trackScreen(item.getClass().getSimpleName());
        boolean z = item instanceof ProgressScreen;
        // A ProgressScreen with a different display model is left loading. Pages that are not a
        // ProgressScreen fall through and only get tracked.
        if (z && ((ProgressScreen) item).getDisplayModel() != this.host.displayModel) {
            return;
        }
        if (z) {
            ((ProgressScreen) item).setLoading(false);
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
