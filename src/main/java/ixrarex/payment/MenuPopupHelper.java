/*
 * Builds and shows a menu popup anchored to a view. It chooses a cascading popup when the
 * display's smaller side reaches a resource minimum, and a standard popup otherwise. The popup is
 * created on first use, configured from this helper's fields and then cached. Dismissing it runs
 * onDismiss, which drops the cache and calls the caller's listener, so the next show builds a
 * fresh popup. showAt can place the popup at explicit offsets with a touch rectangle around that
 * point.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import android.support.v7.appcompat.R;

import java.util.WeakHashMap;

public class MenuPopupHelper {

    public boolean forceShowIcon;
    public MenuPresenterInterface.MenuCallback callback;
    public final Context context;
    public int dropDownGravity = 8388611;
    /**
     * The caller's listener, run after the cached popup has been cleared.
     */
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;
    public final MenuState menu;
    public final boolean overflowOnly;
    public MenuPopup popup;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * Given to every popup this helper builds, so any dismissal goes back through this helper's
     * onDismiss.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            MenuPopupHelper.this.onDismiss();
        }
    };

    /**
     * Later changes to fields such as forceShowIcon or dropDownGravity do not reach a popup that
     * already exists. They apply only once a dismissal clears the cache and a new popup is built.
     */
    public MenuPopup createPopup() {
        if (this.popup == null) {
            Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Uses the real display size and takes the smaller side. On a 1080 by 1920 screen,
            // 1080 is compared with the minimum width resource, so rotating the screen does not
            // change the outcome.
            boolean wideEnough = Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            MenuPopup newPopup = wideEnough ? new CascadingPopup(this.context, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overflowOnly) : new StandardPopup(this.context, this.menu, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overflowOnly);
            newPopup.setMenu(this.menu);
            newPopup.setOnDismissListener(this.internalDismissListener);
            newPopup.setAnchorView(this.anchorView);
            newPopup.setCallback(this.callback);
            newPopup.setForceShowIcon(this.forceShowIcon);
            newPopup.setDropDownGravity(this.dropDownGravity);
            this.popup = newPopup;
        }
        return this.popup;
    }

    public boolean isShowing() {
        DropDownPopup dropDownPopup = this.popup;
        if (dropDownPopup == null || !dropDownPopup.isShowing()) {
            return false;
        }
        return true;
    }

    /**
     * Clearing the popup first means a show from inside the caller's listener builds a new popup
     * rather than reusing the dismissed one.
     */
    public void onDismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * The callback, unlike the other settings, is also pushed to a popup that already exists.
     */
    public void setCallback(MenuPresenterInterface.MenuCallback callback) {
        this.callback = callback;
        MenuPopup menuPopup = this.popup;
        if (menuPopup != null) {
            menuPopup.setCallback(callback);
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean modal) {
        MenuPopup createPopup = createPopup();
        // Modality is set on every show, even when the cached popup is reused.
        createPopup.setModal(modal);
        if (useOffsets) {
            int gravity = this.dropDownGravity;
            View view = this.anchorView;
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewCompatHelper.animatorMap;
            // The gravity is resolved against the anchor's layout direction first, so a relative
            // gravity becomes an absolute one before its horizontal bits are tested. When they
            // match, x is moved left by the anchor's width.
            if ((Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            createPopup.setHorizontalOffset(x);
            createPopup.setVerticalOffset(y);
            // Touch area of 48dp centred on the anchor point
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            // With a density of 2.0, halfSize is 48, so a point at 100, 200 gives the rectangle
            // 52, 152 to 148, 248.
            createPopup.anchorBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        createPopup.show();
    }

    public MenuPopupHelper(Context context, MenuState menu, View anchorView, boolean overflowOnly, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /**
     * Returns true if the popup is already showing, and false only when there is no anchor.
     * Otherwise it shows the popup non-modal with no explicit offsets.
     */
    public boolean show() {
        if (isShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        showAt(0, 0, false, false);
        return true;
    }
}
