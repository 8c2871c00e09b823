/*
 * Menu type that is both an AppMenu and an Android SubMenu.
 */
package ixrarex.payment;

import android.view.SubMenu;

public interface MenuWithSubMenu extends AppMenu, SubMenu {
}
