package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shown once a cancellation or reversal has ended (when the processing dialog closes, or called
 * directly with null): tells the operation was cancelled, or that the receipt was not printed, and
 * runs the finish action when the user closes it.
 */
public class ReceiptErrorDialog implements OnDismissListener {
    public final ActivityContext activity;
    public final Runnable finishAction;
    public final PaymentMethod paymentType;
    public final PrintErrorType printErrorType;

    public ReceiptErrorDialog(ActivityContext activity, Runnable finishAction, PaymentMethod paymentType, PrintErrorType printErrorType) {
        this.activity = activity;
        this.finishAction = finishAction;
        this.paymentType = paymentType;
        this.printErrorType = printErrorType;
    }

    @Override
    public void onDismiss(DialogPlus closedDialog) {
        final Runnable finish = this.finishAction;
        DialogPlus dialog = new DialogPlusBuilder(activity)
                .setContentHolder(new ViewHolder(R.layout.custom_reversal_success_dialog))
                .setCancelable(false)
                .setContentBackgroundResource(R.color.dialogBackgroundColor)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        finish.run();
                    }
                })
                .create();

        TextView description = (TextView) dialog.findViewById(R.id.custom_reversal_success_dialog_reversal_description);
        // A fiscal receipt that failed to print is told instead of the plain cancellation text.
        if (printErrorType == PrintErrorType.FAIL_PRINTING_FISCAL_RECEIPT) {
            description.setText(R.string.transaction_successful_but_receipt_not_printed_error);
        } else if (paymentType == PaymentMethod.CARD) {
            description.setText(R.string.successful_reversal_dialog_creator_successful_operation_cancellation_card);
        } else {
            description.setText(R.string.operation_localization_utils_cancelation);
        }
        dialog.findViewById(R.id.custom_reversal_success_dialog_fiscal_print_button).setVisibility(View.GONE);
        Button finishButton = (Button) dialog.findViewById(R.id.custom_reversal_success_dialog_reversal_button);
        finishButton.setText(R.string.successful_reversal_dialog_creator_finish);
        finishButton.setOnClickListener(new DismissClickListener4(dialog));
        Strings.showDialogOnUiThread(activity, dialog);
    }
}
