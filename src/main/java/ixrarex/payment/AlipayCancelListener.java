/*
 * Forwards the cancellation of a DialogPlus dialog to the activity's onDialogCancelled. It passes
 * nothing about which dialog was cancelled.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;

import ru.fenvavo.basempos.transaction.flow.AlipayActivity;

public final class AlipayCancelListener implements OnCancelListener {
    public final AlipayActivity activity;

    @Override
    public final void onCancel(final DialogPlus dialogPlus) {
        activity.onDialogCancelled();
    }

    public AlipayCancelListener(final AlipayActivity activity) {
        this.activity = activity;
    }
}
