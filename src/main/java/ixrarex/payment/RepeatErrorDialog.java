/*
 * Error dialog with a repeat button, built on AbstractDialogTask with the custom_error_dialog3
 * layout and titled from printer string resources.
 */
package ixrarex.payment;

import android.widget.Button;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.softpos.alfaru.R;

public class RepeatErrorDialog extends AbstractDialogTask {
    public RepeatErrorDialog(
            ActivityContext baseActivity,
            OperationKind2 operationKind,
            String errorMessage,
            boolean cancelable,
            SlipPrinter mfPrinterController
    ) {
        super(baseActivity, errorMessage, cancelable, mfPrinterController);
        this.layoutRes = R.layout.custom_error_dialog3;
        // This replaces the errorMessage that super stored with the printer title; ordinal 13 or
        // 14 of operationKind selects the report title instead.
        this.errorMessage = baseActivity.getString(R.string.transaction_printer_title);
        // Для отчётных операций заголовок отчёта
        int ordinal = operationKind.ordinal();
        if (ordinal == 13 || ordinal == 14) {
            this.errorMessage = baseActivity.getString(R.string.report_printer_title);
        }
    }

    @Override
    public void bindDialog(DialogPlus dialog) {
        DialogUtils.setupHelpButton(dialog, activity);

        // The accept button is relabelled as repeat, and its click goes through ClickWrapper to a
        // RepeatClickAction holding this task and the dialog.
        Button repeatButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
        repeatButton.setText(R.string.fiscal_printer_controller_repeat);
        repeatButton.setOnClickListener(new ClickWrapper(new RepeatClickAction(this, dialog)));
    }
}
