/*
 * When the dialog is cancelled, runs the host view's refresh task first and then asks the host's
 * context to dismiss its pending dialog.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;

public final class CancelHandler implements OnCancelListener {

    public final DateFilterView host;

    public CancelHandler(DateFilterView f) {
        this.host = f;
    }

    @Override
    public final void onCancel(DialogPlus d) {
        this.host.refreshTask.run();
        this.host.context.dismissPendingDialog();
    }
}
