package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * Put on a dialog shown again after the contact-center dialog: once the user closes it, the
 * activity has no current dialog left.
 */
public final class DialogDismissListener2 implements OnDismissListener {
    public final ActivityContext activity;

    public DialogDismissListener2(ActivityContext activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        if (activity.progressDialog == dialog) {
            activity.progressDialog = null;
        }
    }
}
