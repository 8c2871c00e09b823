package app.ixrarex.payment;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Views of a screen's toolbar: the left, centre and right menus, the left hint and the title.
 * menuView is the right-hand menu, where screens put the call item (as BaseToolbarActivity does).
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final ActionMenuView leftMenu;
    public final TextView leftHint;
    public final TextView title;
    public final ActionMenuView centerMenu;
    public final ActionMenuView menuView;

    public ToolbarBinding(Toolbar toolbar, ActionMenuView leftMenu, TextView leftHint, TextView title, ActionMenuView centerMenu, ActionMenuView menuView) {
        this.toolbar = toolbar;
        this.leftMenu = leftMenu;
        this.leftHint = leftHint;
        this.title = title;
        this.centerMenu = centerMenu;
        this.menuView = menuView;
    }

    public static ToolbarBinding bind(View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.leftAmvMenu;
            ActionMenuView leftMenu = rootView.findViewById(id);
            if (leftMenu == null) {
                break missingId;
            }
            id = R.id.leftMenuHint;
            TextView leftHint = rootView.findViewById(id);
            if (leftHint == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.centerAmvMenu;
            ActionMenuView centerMenu = rootView.findViewById(id);
            if (centerMenu == null) {
                break missingId;
            }
            id = R.id.rightAmvMenu;
            ActionMenuView menuView = rootView.findViewById(id);
            if (menuView == null) {
                break missingId;
            }
            return new ToolbarBinding((Toolbar) rootView, leftMenu, leftHint, title, centerMenu, menuView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
