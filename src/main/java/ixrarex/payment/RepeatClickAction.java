package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * The repeat button of a failed print's dialog (RepeatErrorDialog): closes the dialog and runs the
 * fiscal printer's last print task again, as BaseHandler.perform repeats it. A printer that kept
 * no task has nothing to repeat.
 */
public final class RepeatClickAction implements View.OnClickListener {
    public final AbstractDialogTask owner;
    public final DialogPlus dialog;

    public RepeatClickAction(AbstractDialogTask owner, DialogPlus dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (owner.callback instanceof FiscalPrinterPresenter) {
            FiscalPrinterPresenter presenter = (FiscalPrinterPresenter) owner.callback;
            Runnable task = presenter.lastTask;
            if (task != null) {
                presenter.requireBluetoothEnabled(task);
            }
        }
    }
}
