/*
 * On click, closes the refund success dialog, refreshes the host main screen's history list, then
 * runs the supplied action.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import java.util.Objects;

public final class DismissAndRunClickListener implements View.OnClickListener {
    public final RefundSuccessDialog presenter;
    public final DialogPlus dialog;
    public final Runnable action;

    public DismissAndRunClickListener(RefundSuccessDialog presenter, DialogPlus dialog, Runnable action) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        RefundSuccessDialog presenter = this.presenter;
        DialogPlus dialog = this.dialog;
        Runnable action = this.action;
        // A null presenter throws here, before the dialog is dismissed.
        Objects.requireNonNull(presenter);
        dialog.dismiss();
        presenter.host.getMainScreen().historyList.refresh();
        // The action runs only after the dismiss and refresh calls.
        action.run();
    }
}
