package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The fiscal printer error shown when the fiscal check fails: closing it runs the given action.
 */
public class ClickAction {
    public final ActivityContext activity;
    public final boolean cancelable;
    public final Runnable onClose;

    public ClickAction(ActivityContext activity, boolean cancelable, Runnable onClose) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.onClose = onClose;
    }

    public void show() {
        activity.showCloseDialog(activity.getString(R.string.fiscal_printer_error), null, cancelable, onClose, null);
    }
}
