/*
 * Contract for a presenter that builds and refreshes a menu's view. It reports menu changes and
 * submenu opening through its Callback and answers item add, remove, collapse and overflow
 * requests.
 */
package ixrarex.payment;

import android.content.Context;

public interface MenuViewPresenter {

  interface Callback {
    void onMenuChanged(MenuState menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuState subMenu);
  }

  void initForMenu(Context context, MenuState menu);

  void updateMenuView(MenuState buildMenuView, boolean cleared);

  void setCallback(Callback cb);

  boolean flagItemInvoked(SubMenuState subMenu);

  boolean addItem(MenuState menu, MenuActionHost item);

  boolean removeItem(MenuState menu, MenuActionHost item);

  void setCollapsed(boolean isCollapsed);

  boolean isOverflowOpen();
}
