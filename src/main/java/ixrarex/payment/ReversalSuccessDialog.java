/*
 * Shows the success dialog that follows a reversal. run builds a DialogPlus on the host activity
 * with the reversal layout and dialog background colors, then looks up its views. It sets a
 * description and a finish button that closes the dialog through DialogDismissClickListener2.
 * Finally it shows the dialog and starts the check mark animation, both routed through the
 * activity's UI thread.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.basempos.gui.CheckMarkView;
import ru.fenvavo.softpos.alfaru.R;

public final class ReversalSuccessDialog implements Runnable {
    public final ReversalDialogHost owner;

    @Override
    public final void run() {
        ReversalDialogHost context = owner;
        DialogPlusBuilder builder = new DialogPlusBuilder(context.activity);
        builder.holder = new ViewHolder(R.layout.custom_reversal_success_dialog);
        // With cancelling turned off, the finish button is how the user closes the dialog.
        builder.isCancelable = false;
        builder.overlayBackgroundResource = R.color.dialogBackgroundColor;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        CheckMarkView checkMarkView = (CheckMarkView) dialog.findViewById(R.id.custom_reversal_success_dialog_check_mark);
        TextView reversalDescription = (TextView) dialog.findViewById(R.id.custom_reversal_success_dialog_reversal_description);
        Button reversalButton = (Button) dialog.findViewById(R.id.custom_reversal_success_dialog_reversal_button);
        Button fiscalPrintButton = (Button) dialog.findViewById(R.id.custom_reversal_success_dialog_fiscal_print_button);
        // A fiscal receipt print failure takes precedence over payment type, so a card reversal
        // whose fiscal print failed still gets the fiscal drive attention text. Otherwise CARD
        // gets the card cancellation text and any other type gets the generic one.
        reversalDescription.setText(context.printError == PrintErrorType.FAIL_PRINTING_FISCAL_RECEIPT ? R.string.reversal_dialog_description_with_fiscal_drive_attention : (context.paymentType == PaymentMethod.CARD ? R.string.successful_reversal_dialog_creator_successful_operation_cancellation_card : R.string.reversal_dialog_description));
        reversalButton.setText(R.string.successful_reversal_dialog_creator_finish);
        reversalButton.setOnClickListener(new DialogDismissClickListener2(context, dialog));
        // The fiscal print button is hidden and takes no layout space.
        fiscalPrintButton.setVisibility(View.GONE);
        Strings.showDialogOnUiThread(context.activity, dialog);
        context.activity.runOnUiThread(checkMarkView::startAnimation);
    }

    public ReversalSuccessDialog(ReversalDialogHost presenter) {
        this.owner = presenter;
    }
}
