/*
 * Forwards toolbar navigation clicks to the window callback as a home menu item.
 */
package ixrarex.payment;

import android.support.v7.view.menu.ActionMenuItem;
import android.view.View;
import android.view.Window;

public class ToolbarNavigationListener implements View.OnClickListener {

    public final ActionMenuItem menuItem;
    public final ToolbarHelper owner;

    @Override
    public void onClick(View v) {
        ToolbarHelper owner = this.owner;
        Window.Callback windowCallback = owner.windowCallback;
        // Clicks are dropped until the owner's menu is prepared and whenever no callback is set.
        if (windowCallback != null && owner.menuPrepared) {
            windowCallback.onMenuItemSelected(0, menuItem);
        }
    }

    public ToolbarNavigationListener(ToolbarHelper owner) {
        this.owner = owner;
        // The item is built once, so its title is the owner's title at construction time.
        this.menuItem = new ActionMenuItem(owner.toolbar.getContext(), 0, android.R.id.home, 0, 0, owner.title);
    }
}
