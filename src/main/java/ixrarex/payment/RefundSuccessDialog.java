/*
 * Builds and shows a non-cancelable refund success dialog whose title and message depend on the
 * stored payment method. The caller's Runnable is attached to the one button left visible, through
 * DismissAndRunClickListener. The dialog is shown on the host through
 * Strings.showDialogOnUiThread.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public class RefundSuccessDialog {
    public final ActivityContext host;
    public final PaymentMethod refundType;

    public RefundSuccessDialog(ActivityContext hostActivity, PaymentMethod paymentSystem) {
        this.host = hostActivity;
        this.refundType = paymentSystem;
    }

    public void showRefundSuccessDialog(Runnable runnable) {
        ActivityContext hostActivity = this.host;
        // Cancel is off, so the reversal button's listener is the exit path this method sets up.
        DialogPlus dialog = new DialogPlusBuilder(hostActivity).setContentHolder(new ViewHolder(R.layout.custom_refund_success_dialog)).setCancelable(false).setContentBackgroundResource(R.color.dialogBackgroundColor).create();
        TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView contentView = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        TextView closeView = (TextView) dialog.findViewById(R.id.closeDialogButton);
        Button reversalButton = (Button) dialog.findViewById(R.id.reversalButton);
        Button fiscalPrintButton = (Button) dialog.findViewById(R.id.fiscalPrintButton);
        // Depends on PaymentMethod order: 0 card, 1 cash, 2, 4 and 5 QR; any other ordinal leaves
        // both texts empty.
        int ordinal = this.refundType.ordinal();
        // Only card refunds use refund_card_success as the message; cash and QR refunds share
        // refund_success.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 4 || ordinal == 5) {
                    titleView.setText(R.string.qr_refund_toolbar_title);
                    contentView.setText(R.string.refund_success);
                } else {
                    titleView.setText("");
                    contentView.setText("");
                }
            } else {
                titleView.setText(R.string.cash_refund_toolbar_title);
                contentView.setText(R.string.refund_success);
            }
        } else {
            titleView.setText(R.string.card_refund_toolbar_title);
            contentView.setText(R.string.refund_card_success);
        }
        // With close and fiscal print hidden, only the relabelled reversal button remains.
        closeView.setVisibility(View.GONE);
        reversalButton.setText(R.string.complete);
        // The caller's Runnable is handed over here with the dialog and is invoked nowhere else in
        // this method.
        reversalButton.setOnClickListener(new ClickWrapper(new DismissAndRunClickListener(this, dialog, runnable)));
        fiscalPrintButton.setVisibility(View.GONE);
        // Shown only after every view is configured, so the dialog never appears with its layout's
        // default texts.
        Strings.showDialogOnUiThread(this.host, dialog);
    }
}
