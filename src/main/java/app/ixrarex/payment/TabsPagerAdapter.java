package app.ixrarex.payment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page fragment per tab, kept for the adapter's life so a page can be reached by position.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final List<TabPage> tabs;
    public final List<Fragment> pages;

    public TabsPagerAdapter(FragmentManager fragmentManager, Context context, List<TabPage> tabs, List<Fragment> pages) {
        super(fragmentManager);
        this.context = context;
        this.tabs = tabs;
        this.pages = pages;
    }

    public Fragment getPage(int position) {
        return pages.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    /** A re-created screen shows the page its fragment manager restored: that one is the tab's page. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        pages.set(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int titleRes = tabs.get(position).titleRes;
        return titleRes == 0 ? null : context.getString(titleRes);
    }
}
