/*
 * Base for a menu drop-down. Subclasses supply positioning and display through the abstract
 * setters, while this class gives no-op menu-presenter defaults. Two static helpers report whether
 * a menu has a visible icon and measure the widest item row. Item clicks are passed back to the
 * menu behind the adapter.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements DropDownPopup, MenuPresenterInterface, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public abstract void setForceShowIcon(boolean force);

    public abstract void setModal(boolean modal);

    public abstract void setAnchorView(View anchor);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setMenu(MenuState menu);

    @Override
    public void initForMenu(Context context, MenuState menu) { }

    /**
     * Subclasses may override this; the result selects the flag passed to performItemAction in
     * onItemClick.
     */
    public boolean isIconVisible() { return true; }

    @Override
    public boolean expandItem(MenuState menu, MenuActionHost item) { return false; }

    @Override
    public boolean collapseItem(MenuState menu, MenuActionHost item) { return false; }

    /**
     * Returns true at the first item that is both visible and has an icon; an empty menu gives
     * false.
     */
    public static boolean hasVisibleIcons(MenuState menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public static int measureMaxItemWidth(ListAdapter adapter,
                                             ViewGroup parentView, Context context, int maxAllowedWidth) {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // The adapter must be a MenuItemAdapter, or the cast throws ClassCastException.
        final MenuItemAdapter m = (MenuItemAdapter) adapter;

        final int count = m.getCount();
        int maxWidth = 0;
        int lastViewType = 0;
        FrameLayout view = null;
        View itemView = null;
        for (int i = 0; i < count; i++) {
            final int positionType = m.getItemViewType(i);
            // A row view is reused only between rows of the same view type; a type change drops
            // it, so getView receives no view to reuse.
            if (positionType != lastViewType) {
                lastViewType = positionType;
                itemView = null;
            }
            // One FrameLayout is created lazily and reused as the parent for every row measured.
            if (view == null) {
                view = new FrameLayout(context);
            }
            itemView = m.getView(i, itemView, view);
            itemView.measure(widthSpec, heightSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            // Stops early once a row reaches the cap. With cap 280 and widths 120 then 300, it
            // returns 280 at the second row without measuring the rest.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem is asked of the outer adapter, so the position accounts for any header rows,
        // while the menu comes from the wrapped MenuItemAdapter.
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuItemAdapter m = adapter instanceof HeaderViewListAdapter ?
                (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() :
                (MenuItemAdapter) adapter;
        m.menu.performItemAction((MenuItem) adapter.getItem(position), this,
                isIconVisible() ? 0 : 4);
    }
}
