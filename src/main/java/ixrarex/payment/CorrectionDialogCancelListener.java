package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;

/**
 * Cancelling the correction screen's date dialog closes it; the date shown stays as picked.
 */
public final class CorrectionDialogCancelListener implements OnCancelListener {
    public final CorrectionFragment fragment;

    public CorrectionDialogCancelListener(CorrectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogPlus dialog) {
        dialog.dismiss();
    }
}
