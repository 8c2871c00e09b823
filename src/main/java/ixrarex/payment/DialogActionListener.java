/*
 * Click handler that closes a DialogPlus and then runs the controller's execute.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import java.util.Objects;

public final class DialogActionListener implements View.OnClickListener {
    public final AdditionalOperationController presenter;
    public final DialogPlus dialog;

    public DialogActionListener(AdditionalOperationController presenter, DialogPlus dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CardReaderController presenter = this.presenter;
        DialogPlus dialog = this.dialog;
        // A null presenter throws here, before dismiss, so the dialog stays open. The dialog is
        // closed before execute starts.
        Objects.requireNonNull(presenter);

        dialog.dismiss();
        presenter.execute();
    }
}
