package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * When the information links dialog closes, the screen's pending dialog comes back (or the
 * progress dialog goes).
 */
public final class LinksDialogDismissListener implements OnDismissListener {

    public final BaseToolbarActivity owner;

    public LinksDialogDismissListener(BaseToolbarActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogPlus dialogPlus) {
        this.owner.dismissPendingDialog();
    }
}
