/*
 * Forwards action-menu item clicks to the owning LicenseFragment's onMenuItemSelected, and always
 * reports the click as handled by returning true.
 */
package ixrarex.payment;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

public final class MenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {

    public final LicenseFragment owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.owner.onMenuItemSelected(item);
        return true;
    }

    public MenuItemClickListener(LicenseFragment licenseFragment) {
        this.owner = licenseFragment;
    }
}
