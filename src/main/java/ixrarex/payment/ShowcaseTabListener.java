package ixrarex.payment;

import android.support.design.widget.TabLayout;

public class ShowcaseTabListener implements TabLayout.c {
    public final MainTabsController owner;
    public final AppBase session;

    @Override
    public void a(TabLayout.f tab) {
        if (owner.selectedTab == TabType.SHOWCASE) {
            session.featureRegistry.showcase().setActive(true);
            session.featureRegistry.showcase().refresh();
        }
    }

    @Override
    public void b(TabLayout.f tab) {
        // Looks up the tab's own type rather than selectedTab, so only leaving the showcase
        // deactivates it.
        if (owner.tabs.get(tab.d) == TabType.SHOWCASE) {
            session.featureRegistry.showcase().setActive(false);
        }
    }

    @Override
    public void c(TabLayout.f tab) {
        // Sets selectedTab before the check below and before any later call to a reads it.
        owner.selectedTab = owner.tabs.get(tab.d);
        Log2.log("Tab selected");
        if (owner.selectedTab == TabType.SHOWCASE) {
            session.featureRegistry.showcase().setActive(true);
        }
    }

    public ShowcaseTabListener(MainTabsController owner, AppBase session) {
        this.owner = owner;
        this.session = session;
    }
}
