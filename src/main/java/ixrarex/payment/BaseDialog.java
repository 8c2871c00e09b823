/*
 * Dialog that keeps its options, a container, a view holder and an optional parent dialog. It
 * reports itself as the current dialog only while showing, and it can dismiss that parent.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public class BaseDialog extends Dialog implements DialogHost {

    public final DialogOptions options;

    public ViewGroup container;

    public DialogView holder;

    public Dialog parentDialog;

    public BaseDialog(Context context, DialogOptions options) {
        super(context);
        this.options = options;
    }

    /** A dialog hosts itself while it is showing. */
    @Override
    public Dialog getCurrentDialog() {
        // Returns null before the dialog is shown and after it is hidden.
        return isShowing() ? this : null;
    }

    public void dismissParent() {
        // Read once into a local so the null check and the dismiss call act on the same reference.
        Dialog parentDialog = this.parentDialog;
        if (parentDialog != null) {
            parentDialog.dismiss();
        }
    }
}
