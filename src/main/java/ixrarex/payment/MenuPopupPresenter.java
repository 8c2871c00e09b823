/*
 * Presents a menu as a list: MenuItemAdapter exposes the menu's visible items minus the expanded
 * one, and item clicks run the chosen item's action through the menu. Opening a submenu builds a
 * cancelable themed alert dialog whose list comes from a fresh MenuPopupPresenter, with a
 * DialogMenuPresenter acting as click, key and dismiss listener. Close and open events go to the
 * callback set through setCallback. The adapter's constructor and methods read menu from the outer
 * presenter, so initForMenu must run before getAdapter is called.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertController;
import android.support.v7.view.menu.ExpandedMenuView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.support.v7.appcompat.R;

import java.util.ArrayList;

public class MenuPopupPresenter implements MenuPresenterInterface, AdapterView.OnItemClickListener {

    public Context context;
    public LayoutInflater inflater;
    public ExpandedMenuView menuView;
    public MenuPresenterInterface.MenuCallback callback;
    public MenuItemAdapter adapter;
    public MenuState menu;

    /**
     * Only the context and an inflater are set here; menu stays null until initForMenu.
     */
    public MenuPopupPresenter(Context context, int menuLayoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean onSubMenuSelected(SubMenuState subMenu) {
        // A submenu with no visible items shows no dialog and returns false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        DialogMenuPresenter subMenuPresenter = new DialogMenuPresenter(subMenu);
        Context context = subMenu.context;
        // The theme is resolved twice, first from 0 and then from that result; the wrapped context
        // uses the second resolution while the dialog itself is built with the first.
        int themeResId = AlertDialog.resolveDialogTheme(context, 0);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, themeResId));
        AlertController.AlertParams b = new AlertController.AlertParams(themedContext);
        // A nested presenter on the themed context supplies the dialog's list, with the
        // DialogMenuPresenter as its callback, and is added to that presenter's menu.
        subMenuPresenter.listAdapterHolder = new MenuPopupPresenter(themedContext, R.layout.abc_list_menu_item_layout);
        subMenuPresenter.listAdapterHolder.setCallback(subMenuPresenter);
        MenuState menuState = subMenuPresenter.menu;
        menuState.addMenuPresenter(subMenuPresenter.listAdapterHolder, menuState.context);
        b.mAdapter = subMenuPresenter.listAdapterHolder.getAdapter();
        b.mOnClickListener = subMenuPresenter;
        View headerView = subMenu.headerView;
        // A custom header view replaces icon and title; only without one are the submenu's header
        // icon and title used.
        if (headerView != null) {
            b.mCustomTitleView = headerView;
        } else {
            b.mIcon = subMenu.headerIcon;
            b.mTitle = subMenu.headerTitle;
        }
        b.mOnKeyListener = subMenuPresenter;
        // The alert params are copied onto the dialog's controller by hand below: custom title
        // view, or title and icon, then the list view.
        AlertDialog alertDialog = new AlertDialog(b.mContext, themeResId);
        AlertController alertController = alertDialog.alertController;
        View view = b.mCustomTitleView;
        if (view != null) {
            alertController.mCustomTitleView = view;
        } else {
            CharSequence charSequence = b.mTitle;
            if (charSequence != null) {
                alertController.mTitle = charSequence;
                TextView textView = alertController.mTitleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = b.mIcon;
            if (drawable != null) {
                alertController.mIcon = drawable;
                // Setting a drawable clears the icon resource id so the drawable is shown, and the
                // icon view is made visible.
                alertController.mIconId = 0;
                ImageView imageView = alertController.mIconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    alertController.mIconView.setImageDrawable(drawable);
                }
            }
        }
        if (b.mAdapter != null) {
            AlertController.RecycleListView recycleListView = (AlertController.RecycleListView) b.mInflater.inflate(alertController.mListLayout, null);
            ListAdapter listAdapter = b.mAdapter != null ? b.mAdapter : new AlertController.CheckedItemAdapter(b.mContext, alertController.mListItemLayout, android.R.id.text1, null);
            alertController.mAdapter = listAdapter;
            // -1 means no item starts checked.
            alertController.mCheckedItem = -1;
            if (b.mOnClickListener != null) {
                recycleListView.setOnItemClickListener(new AlertParamsItemClickListener(b, alertController));
            }
            alertController.mListView = recycleListView;
        }
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // Cancel and dismiss listeners are cleared first; the dismiss listener is set again to the
        // DialogMenuPresenter once the dialog is stored on it.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = b.mOnKeyListener;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        subMenuPresenter.dialog = alertDialog;
        alertDialog.setOnDismissListener(subMenuPresenter);
        WindowManager.LayoutParams lp = subMenuPresenter.dialog.getWindow().getAttributes();
        lp.type = 1003;
        lp.flags |= 131072;
        subMenuPresenter.dialog.show();
        // The callback hears about the submenu only after the dialog is showing.
        MenuPresenterInterface.MenuCallback cb = this.callback;
        if (cb != null) {
            cb.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuState menu, boolean allMenusAreClosing) {
        MenuPresenterInterface.MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Created once on first use; its constructor reads menu, so initForMenu must have supplied
     * one.
     */
    public ListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MenuItemAdapter();
        }
        return adapter;
    }

    @Override
    public void setCallback(MenuPresenterInterface.MenuCallback cb) {
        callback = cb;
    }

    @Override
    public void initForMenu(Context context, MenuState menu) {
        // Context and inflater are replaced only when a context was already set; menu is stored in
        // every case, and an existing adapter recomputes its checked index and refreshes.
        if (this.context != null) {
            this.context = context;
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean expandItem(MenuState menu, MenuActionHost item) {
        // Expansion, collapse and action-item flagging are not handled here and report false.
        return false;
    }

    /**
     * The cleared argument is ignored; any change reaches the list through the adapter.
     */
    @Override
    public void updateMenuView(boolean cleared) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean collapseItem(MenuState menu, MenuActionHost item) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int pos, long l) {
        // The position is mapped through the adapter so the expanded item is skipped before the
        // item's action runs.
        menu.performItemAction(adapter.getItem(pos), this, 0);
    }

    // wrapping adapter that skips the expanded item
    public class MenuItemAdapter extends BaseAdapter {
        /**
         * Index of the expanded item among visible items, or -1 when there is none; list positions
         * at or after it shift up by one.
         */
        public int checkedIndex = -1;

        public MenuItemAdapter() {
            updateCheckedIndex();
        }

        /**
         * Visible items are refreshed on each call; with an expanded item the count is one less,
         * so 5 visible items with one expanded gives 4.
         */
        public int getCount() {
            MenuState menu = MenuPopupPresenter.this.menu;
            menu.updateVisibleItems();
            int i = menu.visibleItems.size();
            int result = i;
            if (checkedIndex < 0) {
                return result;
            }
            result = result - 1;
            return result;
        }

        public MenuActionHost getItem(int pos) {
            MenuState menu = MenuPopupPresenter.this.menu;
            menu.updateVisibleItems();
            // Positions at or past the expanded index skip it: with checkedIndex 2, positions 0
            // and 1 map directly and position 2 reads visible item 3.
            int result = pos + 0;
            if (checkedIndex >= 0 && result >= checkedIndex) {
                result++;
            }
            return menu.visibleItems.get(result);
        }

        public long getItemId(int pos) {
            // Ids are list positions, so they change when the expanded item changes.
            return pos;
        }

        public View getView(int pos, View v, ViewGroup parent) {
            // A recycled view is reused; a new one is inflated from the list item layout and must
            // implement MenuPresenter.MenuView for the cast below.
            if (v == null) {
                v = inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
            }
            int count = 0;
            ((MenuPresenter.MenuView) v).bindItem(getItem(pos), count);
            return v;
        }

        public void updateCheckedIndex() {
            // Matches by identity and stops at the first hit; the index stays -1 when there is no
            // expanded item or it is not among the visible items.
            MenuState menu = MenuPopupPresenter.this.menu;
            MenuActionHost expandedItem = menu.expandedItem;
            if (expandedItem != null) {
                menu.updateVisibleItems();
                ArrayList<MenuActionHost> items = menu.visibleItems;
                int index = items.size();
                for (int i = 0; i < index; i++) {
                    if (items.get(i) == expandedItem) {
                        checkedIndex = i;
                        return;
                    }
                }
            }
            checkedIndex = -1;
        }

        public void notifyDataSetChanged() {
            // The checked index is recomputed before observers are notified, so the counts they
            // read already skip the current expanded item.
            updateCheckedIndex();
            super.notifyDataSetChanged();
        }
    }
}
