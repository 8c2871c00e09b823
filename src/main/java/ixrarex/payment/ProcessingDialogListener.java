/*
 * Dismiss listener that, when cancelled is set, opens a non-cancelable processing dialog saying
 * the operation is being cancelled and the processing center is being contacted. When that dialog
 * is dismissed, control passes to a ReceiptErrorDialog that carries a finish action, the payment
 * type and the result code. An optional close action is registered with the presenter as pending
 * for the new dialog. When the flag is clear, dismissal does nothing.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public class ProcessingDialogListener implements OnDismissListener {
    /**
     * Being volatile, a cancel set on another thread is visible when onDismiss checks this flag.
     */
    public volatile boolean cancelled = false;
    public final PrintErrorType resultCode;
    public ResultEditor request;
    public PaymentMethod paymentType;
    public Runnable onCloseAction;
    public final ActivityContext presenter;

    @Override
    public void onDismiss(DialogPlus dialog) {
        if (cancelled) {
            DialogPlusBuilder builder = new DialogPlusBuilder(presenter);
            builder.holder = new ViewHolder(R.layout.custom_processing_dialog);
            builder.isCancelable = false;
            builder.contentBackgroundResource = R.color.dialogBackgroundColor;
            DialogPlus processingDialog = builder.create();

            TextView dialogTitle = (TextView) processingDialog.findViewById(R.id.custom_dialog_title);
            TextView dialogContent = (TextView) processingDialog.findViewById(R.id.custom_dialog_content);
            ImageView dialogImage = (ImageView) processingDialog.findViewById(R.id.dialogImage);

            dialogContent.setText(R.string.reversal_processing_dialog_creator_connecting_to_processing_center);
            dialogTitle.setText(R.string.reversal_processing_dialog_creator_operation_cancelation);
            dialogImage.setImageResource(R.drawable.cancel);
            dialogImage.setVisibility(View.VISIBLE);

            DialogDismissBinder onDismissListener = new DialogDismissBinder(processingDialog);

            onDialogReady(request, onDismissListener);

            FinishActivityRunnable2 onDismissFinishAction = new FinishActivityRunnable2(this);
            // When the processing dialog closes, the finish action, payment type and result code
            // go to ReceiptErrorDialog.
            onDismissListener.setOnDismissListener(new ReceiptErrorDialog(presenter, onDismissFinishAction, paymentType, resultCode));

            // The dialog is shown before the close action is attached, and the close action is
            // registered against this same dialog instance.
            Strings.showDialogOnUiThread(presenter, processingDialog);
            Runnable closeAction = this.onCloseAction;
            if (closeAction != null) {
                // When no close action was given, nothing is registered with the presenter.
                presenter.setPendingAction(closeAction, processingDialog);
            }
        }
    }

    public void onDialogReady(ResultEditor request, DialogDismissBinder onDismissListener) {
        throw null;
    }

    public ProcessingDialogListener(PaymentMethod paymentType, ActivityContext presenter, ResultEditor request, Runnable onCloseAction, PrintErrorType resultCode) {
        this.presenter = presenter;
        this.onCloseAction = onCloseAction;
        this.request = request;
        this.paymentType = paymentType;
        this.resultCode = resultCode;
    }

    /**
     * This constructor leaves onCloseAction unset, so no pending action is registered, and uses
     * UNKNOWN as the result code.
     */
    public ProcessingDialogListener(PaymentMethod paymentType, ActivityContext presenter, ResultEditor request) {
        this.presenter = presenter;
        this.request = null;
        this.paymentType = paymentType;
        this.resultCode = PrintErrorType.UNKNOWN;
    }
}
