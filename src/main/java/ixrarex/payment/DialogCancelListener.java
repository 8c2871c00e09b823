package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;

/**
 * Cancelling the date filter's calendar closes it as its close button does.
 */
public final class DialogCancelListener implements OnCancelListener {
    public final DateFilterDialog dialog;

    public DialogCancelListener(DateFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogPlus dialogPlus) {
        dialog.dismissDialog();
    }
}
