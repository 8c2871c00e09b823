/*
 * Base for wrappers over a menu object that swap the package's own menu item and submenu types for
 * adapter objects. The adapters are built lazily and cached per original, so a repeat lookup
 * returns the same adapter.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

public abstract class MenuWrapper<T> extends Wrapper<T> {

    public final Context context;
    public Map<MenuItemData, MenuItem> menuItemMap;
    public Map<MenuWithSubMenu, SubMenu> subMenuMap;

    public MenuWrapper(Context context, T t) {
        super(t);
        this.context = context;
    }

    /**
     * A MenuItemData gets one ActionProviderHolder, created on the first request and stored in
     * menuItemMap. Any other MenuItem is returned unchanged.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof MenuItemData) {
            MenuItemData item =(MenuItemData) menuItem;
            if (menuItemMap == null) {
                menuItemMap = new WrapperMap<>();
            }
            MenuItem menuItem2 = menuItemMap.get(menuItem);
            if (menuItem2 == null) {
                menuItemMap.put(item, menuItem2 = new ActionProviderHolder(context, item));
            }
            menuItem = menuItem2;
        }
        return menuItem;
    }

    /**
     * Uses the same caching as wrapMenuItem, storing SubMenuWrapper adapters in subMenuMap for
     * MenuWithSubMenu instances.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof MenuWithSubMenu) {
            MenuWithSubMenu item = (MenuWithSubMenu)subMenu;
            if (subMenuMap == null) {
                subMenuMap = new WrapperMap<>();
            }
            SubMenu submenuWrapper = subMenuMap.get(item);
            if (submenuWrapper == null) {
                subMenuMap.put(item, submenuWrapper= new SubMenuWrapper(context, item));
            }
            subMenu = submenuWrapper;
        }
        return subMenu;
    }
}
