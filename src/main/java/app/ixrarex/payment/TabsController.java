package app.ixrarex.payment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ixrarex.payment.ActivityType;
import ixrarex.payment.AmountFragment;
import ixrarex.payment.AppBase;
import ixrarex.payment.DisplayModel;
import ixrarex.payment.FragmentPageListener;
import ixrarex.payment.PageHost;
import ixrarex.payment.OperationsListFragment;

import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * Builds the main screen's tabs: payment and operations, and the showcase when that feature is
 * present. The tab strip goes right above the pager and follows it.
 */
public class TabsController {
    public final OperationActivity activity;
    public final PagerView pager;
    public final List<TabPage> tabs = new ArrayList<>();
    public final TabLayout tabLayout;
    /** The page whose tab is selected; ShowcaseTabListener keeps it. */
    public TabPage selectedTab;

    public TabsController(OperationActivity activity, PagerView pager) {
        this.activity = activity;
        this.pager = pager;
        AppBase app = activity.getSessionApp();
        List<Fragment> pages = new ArrayList<>();
        tabs.add(TabPage.PAYMENT);
        pages.add(new AmountFragment());
        tabs.add(TabPage.OPERATIONS);
        pages.add(new OperationsListFragment());
        if (app.featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            tabs.add(TabPage.SHOWCASE);
            pages.add(app.featureRegistry.getShowcase().getPanelView());
        }
        pager.setOffscreenPageLimit(pages.size());
        TabsPagerAdapter adapter = new TabsPagerAdapter(activity.getSupportFragmentManager(), activity, tabs, pages);
        pager.setAdapter(adapter);
        // The operations page loads its list again each time its tab is selected; the payment page
        // sets its toolbar (title, menus) again.
        pager.addOnPageChangeListener(new FragmentPageListener(new PageHost(pager, DisplayModel.OPERATIONS), adapter));
        pager.addOnPageChangeListener(new FragmentPageListener(new PageHost(pager, DisplayModel.PAYMENT), adapter));

        tabLayout = new TabLayout(activity);
        // The pager sits in a frame with the fragment container; the strip goes before that frame.
        View frame = (View) pager.getParent();
        ViewGroup column = (ViewGroup) frame.getParent();
        column.addView(tabLayout, column.indexOfChild(frame),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout.setupWithViewPager(pager);
    }
}
