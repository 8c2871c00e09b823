package ixrarex.payment;

import android.content.Context;

/**
 * A presenter that shows a MenuState. The menu calls it back when items change, a sub-menu is
 * chosen or an item's action view expands or collapses.
 */
public interface MenuPresenterInterface {

    /**
     * Told when a presented menu closes and when a sub-menu is opened.
     */
    interface MenuCallback {
        void onCloseMenu(MenuState menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuState subMenu);
    }

    void initForMenu(Context context, MenuState menu);

    void updateMenuView(boolean cleared);

    void setCallback(MenuCallback callback);

    /**
     * Returns true when this presenter showed the sub-menu.
     */
    boolean onSubMenuSelected(SubMenuState subMenu);

    void onCloseMenu(MenuState menu, boolean allMenusAreClosing);

    boolean flagActionItems();

    boolean expandItem(MenuState menu, MenuActionHost item);

    boolean collapseItem(MenuState menu, MenuActionHost item);
}
