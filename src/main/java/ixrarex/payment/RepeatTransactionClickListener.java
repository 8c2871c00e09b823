/*
 * Confirm-click handler for the receipt-number dialog. An empty entry gets an error toast; any
 * other entry closes the dialog and submits a repeat-transaction request built from the entered
 * code through the print presenter.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ru.fenvavo.softpos.alfaru.R;

public final class RepeatTransactionClickListener implements View.OnClickListener {
    public final FiscalReceiptNumberDialog presenter;

    public RepeatTransactionClickListener(FiscalReceiptNumberDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        FiscalReceiptNumberDialog presenter = this.presenter;

        String code = presenter.receiptNumberField.getText().toString();

        // An empty entry leaves the dialog open and only shows the toast. A code made only of
        // spaces is not empty and is accepted.
        if (code == null || code.isEmpty()) {
            Context context = presenter.context;
            String msg = context.getString(R.string.fiscal_dialog_input_error_toast);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        ((BaseDialog) presenter.baseDialog).dismissParent();

        // Reached through the dialog holder's parent, so the holder and its parent must be set at
        // click time.
        PrintPresenter printPresenter = presenter.holder.parent.printPresenter;

        // 1) TransactionInfo.Builder + code
        TransactionInfo.Builder b = new TransactionInfo.Builder();
        b.code = code;
        TransactionInfo info = b.build();

        // 2) OperationKind2.REPEAT_TRANSACTION
        OperationKind2 kind = OperationKind2.REPEAT_TRANSACTION;

        // 3) SubmitTask(printPresenter, info)
        SubmitTask task = new SubmitTask(printPresenter, info);

        // 4) guardá operationKind
        printPresenter.operationKind = kind;

        // The operation kind is stored and the controller started before submit is called, so both
        // are in place when the ReportTask is handed over.
        printPresenter.controller.start();

        printPresenter.submit(new ReportTask(printPresenter, kind, task));
    }
}
