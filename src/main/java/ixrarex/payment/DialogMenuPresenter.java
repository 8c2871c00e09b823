/*
 * Drives a menu shown in an alert dialog, routing the dialog's key presses, list clicks and
 * dismissal back to the held menu state. Menu and back keys are tracked from their first press, so
 * only a matching, uncancelled release closes the menu and dismisses the dialog. Every other key
 * goes to the menu's shortcut handling. The dialog and listAdapterHolder fields are set from
 * outside and must be non-null before onKey, onClick or onDismiss runs.
 */
package ixrarex.payment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

/**
 * A menu presenter callback that handles the keys, clicks and dismissal of a menu dialog.
 */
public class DialogMenuPresenter implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, PanelPresenter.Callback {

    public MenuState menu;
    public MenuPopupPresenter listAdapterHolder;
    public AlertDialog dialog;

    public DialogMenuPresenter(MenuState menu) {
        this.menu = menu;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Check if the menu should be closed
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // A first, non-repeated press starts tracking on the decor view's dispatcher state and
            // consumes the key. If there is no window, decor view or dispatcher state, the event
            // falls through to the shortcut lookup.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                final Window win = this.dialog.getWindow();
                if (win != null) {
                    final View decor = win.getDecorView();
                    if (decor != null) {
                        final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                // On release, only a key whose press was tracked above closes the menu and
                // dismisses the dialog. An untracked or cancelled release falls through to the
                // shortcut lookup.
                final Window win = this.dialog.getWindow();
                if (win != null) {
                    final View decor = win.getDecorView();
                    if (decor != null) {
                        final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.closeMenu(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }

        // Let the menu handle it
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked position indexes the adapter of listAdapterHolder, which must be a
        // MenuPopupPresenter.MenuAdapter, and the item found is performed with flags 0.
        menu.performItemAction(((MenuPopupPresenter.MenuAdapter) listAdapterHolder.getAdapter()).getItem(which), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismissal is reported to the presenter's callback as all menus closing; with no
        // callback set, nothing happens.
        PanelPresenter.Callback callback = listAdapterHolder.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, true);
        }
    }

    @Override
    public void onCloseMenu(MenuState menu, boolean allMenusAreClosing) {
        // Closing a different submenu leaves the dialog open; only closing all menus or this menu
        // dismisses it.
        if (allMenusAreClosing || menu == this.menu) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuState subMenu) {
        // Returning false leaves submenu requests unhandled here.
        return false;
    }

}
