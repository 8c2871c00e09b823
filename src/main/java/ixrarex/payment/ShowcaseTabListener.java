/*
 * Enables and disables the showcase feature as its tab is selected, reselected or unselected.
 * Selecting a tab records its page as the controller's selected tab. Reselecting the showcase also
 * resets it, and unselecting it disables it.
 */
package ixrarex.payment;

import android.support.design.widget.TabLayout;

import app.ixrarex.payment.TabPage;
import app.ixrarex.payment.TabsController;

public class ShowcaseTabListener implements TabLayout.OnTabSelectedListener {
    public final TabsController owner;
    public final AppBase session;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Relies on selectedTab as set by onTabSelected, since reselecting a tab does not change
        // it.
        if (owner.selectedTab == TabPage.SHOWCASE) {
            session.featureRegistry.getShowcase().setEnabled(true);
            session.featureRegistry.getShowcase().reset();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Looks up the page by position instead of reading selectedTab, because TabLayout calls
        // unselect before onTabSelected updates the field. The position must fall within
        // owner.tabs.
        if (owner.tabs.get(tab.getPosition()) == TabPage.SHOWCASE) {
            session.featureRegistry.getShowcase().setEnabled(false);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.selectedTab = owner.tabs.get(tab.getPosition());
        Log2.log("Tab selected");
        if (owner.selectedTab == TabPage.SHOWCASE) {
            session.featureRegistry.getShowcase().setEnabled(true);
        }
    }

    public ShowcaseTabListener(TabsController owner, AppBase session) {
        this.owner = owner;
        this.session = session;
    }
}
