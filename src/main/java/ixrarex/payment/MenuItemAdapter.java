/*
 * Adapts a MenuState's items to a list view while hiding the expanded item from it.
 * updateCheckedPosition finds that item's index in the refreshed item list and stores it in
 * checkedPosition, or -1 when there is none. getCount then reports one fewer row, and getItem
 * shifts every position at or past that index by one. The constructor and notifyDataSetChanged
 * both recompute the index, so the adapter must be notified after the menu's expanded item
 * changes.
 */
package ixrarex.payment;

import android.support.v7.view.menu.ListMenuItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {

    public final boolean isDropDown;
    public final int itemLayoutRes;
    public final LayoutInflater inflater;
    public boolean forceShowIcon;
    public MenuState menu;
    /**
     * -1 means nothing is hidden; any other value is an index into menu.items.
     */
    public int checkedPosition = -1;

    public MenuItemAdapter(MenuState menu, LayoutInflater inflater, boolean dropdown, int itemLayoutRes) {
        this.isDropDown = dropdown;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.updateCheckedPosition();
    }

    @Override
    public int getCount() {
        ArrayList<MenuActionHost> items;
        // Drop-down lists use the full refreshed item list, while other lists use only the visible
        // items.
        if (this.isDropDown) {
            MenuState menu = this.menu;
            menu.refreshItems();
            items = menu.items;
        } else {
            items = this.menu.getVisibleItems();
        }
        int checkedPosition = this.checkedPosition;
        int size = items.size();
        if (checkedPosition < 0) {
            return size;
        }
        // Example: items A, B, C, D with C expanded give checkedPosition 2 and a count of 3.
        return size - 1;
    }

    @Override
    public MenuActionHost getItem(int position) {
        ArrayList<MenuActionHost> items;
        if (isDropDown) {
            MenuState menu = this.menu;
            menu.refreshItems();
            items = menu.items;
        } else {
            items = this.menu.getVisibleItems();
        }
        // Skip over the expanded item
        if (checkedPosition >= 0 && position >= this.checkedPosition) {
            // Continuing the example, positions 0, 1 and 2 map to A, B and D, because position 2
            // reaches the hidden index and moves to 3.
            ++position;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; a new one is inflated without being attached, since the
        // list adds it to the parent itself.
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(position).groupId;
        int previousPosition = position - 1;
        // Position 0 compares with its own group, so the first row never gets a divider.
        int previousGroupId = previousPosition >= 0 ? getItem(previousPosition).groupId : groupId;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        MenuViewContract.MenuView itemView = (MenuViewContract.MenuView) view;
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemView.bindItem(this.getItem(position), 0);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed before notifying, so the list's next calls to getCount and getItem use the
        // current hidden index.
        this.updateCheckedPosition();
        super.notifyDataSetChanged();
    }

    public void updateCheckedPosition() {
        MenuActionHost expandedItem = this.menu.expandedItem;
        if (expandedItem != null) {
            this.menu.refreshItems();
            ArrayList<MenuActionHost> items = this.menu.items;
            int i = 0;
            int size = items.size();
            // Items are matched by identity, not equals; if the expanded item is not in the list,
            // the loop ends and falls through to -1.
            while (i < size) {
                MenuActionHost item = items.get(i);
                if (item == expandedItem) {
                    this.checkedPosition = i;
                    return;
                }
                ++i;
            }
        }
        this.checkedPosition = -1;
    }
}
