package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * Shown once a cancellation or reversal has ended (when the processing dialog closes, or called
 * directly with null): the first commit's ReversalSuccessDialog, whose Finish closes it and runs
 * the finish action.
 */
public class ReceiptErrorDialog extends ReversalDialogHost implements OnDismissListener {

    public ReceiptErrorDialog(ActivityContext activity, Runnable finishAction, PaymentMethod paymentType, PrintErrorType printErrorType) {
        super(paymentType, activity, finishAction);
        printError = printErrorType;
    }

    @Override
    public void onDismiss(DialogPlus closedDialog) {
        new ReversalSuccessDialog(this).run();
    }
}
