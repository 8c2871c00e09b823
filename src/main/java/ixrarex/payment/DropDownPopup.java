/*
 * Popup contract for showing and dismissing a drop-down, checking whether it is visible, and
 * reaching its ListView.
 */
package ixrarex.payment;

import android.widget.ListView;

public interface DropDownPopup
{

    public abstract void dismiss();

    public abstract ListView getListView();

    public abstract boolean isShowing();

    public abstract void show();
}
